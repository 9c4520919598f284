/*
 * Maps one language entry from JSON: Gson fills name, headletter and locale from keys of the same
 * names, and @Nullable marks that any of them may be absent.
 */
package com.eltatro.base.model.common;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TPLanguageModel implements Serializable {

  @Expose
  @SerializedName("name")
  @Nullable
  public String name;

  @Expose
  @SerializedName("headletter")
  @Nullable
  public String headletter;

  @Expose
  @SerializedName("locale")
  @Nullable
  public String locale;
}
