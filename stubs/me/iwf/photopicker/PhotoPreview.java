/*
 * Stand-in for the PhotoPicker library's PhotoPreview, which no registry serves. It has no
 * preview screen: builder().start(activity) asks the activity for a result (request code
 * REQUEST_CODE, 666) with an Intent of action ACTION_PREVIEW that records the request (the
 * photos, the current one, whether deleting is offered). Whoever answers it (a test or a
 * driver) hands back RESULT_OK with the photos kept as a String ArrayList under
 * PhotoPicker.KEY_SELECTED_PHOTOS. Own code, written from the app's calls.
 */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class PhotoPreview {
    public static final int REQUEST_CODE = 666;
    public static final String ACTION_PREVIEW = "me.iwf.photopicker.PREVIEW";
    public static final String EXTRA_PHOTOS = "photos";
    public static final String EXTRA_CURRENT_ITEM = "current_item";
    public static final String EXTRA_SHOW_DELETE = "show_delete";

    public static PhotoPreviewBuilder builder() {
        return new PhotoPreviewBuilder();
    }

    public static class PhotoPreviewBuilder {
        private final Intent intent = new Intent(ACTION_PREVIEW);

        public PhotoPreviewBuilder setPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_PHOTOS, photos);
            return this;
        }

        public PhotoPreviewBuilder setCurrentItem(int currentItem) {
            intent.putExtra(EXTRA_CURRENT_ITEM, currentItem);
            return this;
        }

        public PhotoPreviewBuilder setShowDeleteButton(boolean showDeleteButton) {
            intent.putExtra(EXTRA_SHOW_DELETE, showDeleteButton);
            return this;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
