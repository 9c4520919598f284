/*
 * Keeps album theme colors: fixed defaults parsed once at class load, public mutable statics
 * initialized from them, and a helper that reads the branding color from resources.
 */
package com.ctrip.basecomponents.pic.album.core;

import android.content.Context;
import android.graphics.Color;

import com.eltatro.train.R;

import java.io.Serializable;

public class AlbumThemeColor implements Serializable {

  private static final int DEFAULT_BLUE   = Color.parseColor("#287DFA");
  private static final int DEFAULT_DISABLE   = Color.parseColor("#CED2D9");
  private static final int DEFAULT_BG   = Color.parseColor("#FFFFFF");
  private static final int DEFAULT_DISABLE_TEXT   = Color.parseColor("#FFFFFF");

  public static int THEME_COLOR = DEFAULT_BLUE;
  public static int THEME_DISABLE_COLOR = DEFAULT_DISABLE;
  public static int THEME_BG_COLOR = DEFAULT_BG;
  public static int THEME_DISABLE_TEXT_COLOR = DEFAULT_DISABLE_TEXT;

  public static int getThemeColor(Context context){

    // Returns 0 when the context has no resources; a null context throws before this check.
    if(context.getResources()!=null){
      return context.getResources().getColor(R.color.bc_branding_blue);
    }
    return 0;
  }
}
