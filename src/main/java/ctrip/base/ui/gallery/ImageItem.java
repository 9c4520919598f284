package ctrip.base.ui.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One picture of a gallery: its thumbnail and large URLs with the title, description and
 * category shown beside it. Parcelable, so lists of them travel in intents ("gallery_images").
 */
public class ImageItem implements Parcelable {

    public String name;
    public String description;
    public String category;
    public String largeUrl;
    public String smallUrl;
    public String titleJumpUrl;

    public ImageItem() {
    }

    protected ImageItem(Parcel in) {
        name = in.readString();
        description = in.readString();
        category = in.readString();
        largeUrl = in.readString();
        smallUrl = in.readString();
        titleJumpUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(category);
        dest.writeString(largeUrl);
        dest.writeString(smallUrl);
        dest.writeString(titleJumpUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };

    /**
     * The item under the keys the pages use for a photo (imageTitle, imageUrl ...), as the
     * hybrid and CRN photo lists send it.
     */
    public JSONObject toJSon() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("imageTitle", name);
        json.put("imageDescription", description);
        json.put("category", category);
        json.put("imageUrl", largeUrl);
        json.put("imageThumbnailUrl", smallUrl);
        json.put("titleJumpUrl", titleJumpUrl);
        return json;
    }
}
