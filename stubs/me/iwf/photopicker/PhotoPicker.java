/*
 * Stand-in for the PhotoPicker library, which no registry serves. It has no picking screen:
 * builder().start(activity, requestCode) asks the activity for a result with an Intent of action
 * ACTION_PICK that records the request (the options below as extras; on the Robolectric host
 * nothing is started and the request is recorded). Whoever answers the request (a test or a
 * driver, e.g. through Robolectric's ShadowActivity.receiveResult) names the chosen files: it
 * hands back RESULT_OK with their paths as a String ArrayList under KEY_SELECTED_PHOTOS, the key
 * the app reads. Own code, written from the app's calls.
 */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class PhotoPicker {
    public static final String ACTION_PICK = "me.iwf.photopicker.PICK";
    /** Result extra: the chosen photos' file paths (ArrayList of String). */
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    public static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    public static final String EXTRA_SHOW_GIF = "SHOW_GIF";
    public static final String EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED";
    /** The photos already chosen, to start from. */
    public static final String EXTRA_ORIGINAL_PHOTOS = "ORIGINAL_PHOTOS";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private final Intent intent = new Intent(ACTION_PICK);

        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
            return this;
        }

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            intent.putExtra(EXTRA_MAX_COUNT, photoCount);
            return this;
        }

        public PhotoPickerBuilder setSelected(ArrayList<String> selected) {
            intent.putStringArrayListExtra(EXTRA_ORIGINAL_PHOTOS, selected);
            return this;
        }

        public PhotoPickerBuilder setShowGif(boolean showGif) {
            intent.putExtra(EXTRA_SHOW_GIF, showGif);
            return this;
        }

        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            intent.putExtra(EXTRA_PREVIEW_ENABLED, previewEnabled);
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
