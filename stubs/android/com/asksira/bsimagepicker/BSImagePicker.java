/*
 * Stand-in for BSImagePicker (com.asksira.bsimagepicker), an image picker library that no registry
 * here serves. Written from the app's calls (WorkOutDaysActivity, EditCustomWorkoutFragment,
 * CustomWorkoutFragment): new Builder(fileProviderAuthority) with its options, build(),
 * show(FragmentManager, tag), and OnSingleImageSelectedListener implemented by the host.
 * A dialog offering the gallery (ACTION_GET_CONTENT, else ACTION_PICK, image/*) and, unless
 * hideCameraTile() was called, the camera (ACTION_IMAGE_CAPTURE into a FileProvider uri of the
 * given authority, a file in the cache directory). The picked image's Uri goes to the host's
 * listener: the parent fragment if it listens, else the activity. It shows no thumbnail grid, so
 * the grid options of the Builder change nothing.
 */
package com.asksira.bsimagepicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BSImagePicker extends DialogFragment {

    /** Implemented by the host (activity or parent fragment) to receive the picked image. */
    public interface OnSingleImageSelectedListener {
        void onSingleImageSelected(Uri uri);
    }

    private static final String TAG = "BSImagePicker";
    private static final String ARG_AUTHORITY = "providerAuthority";
    private static final String ARG_SHOW_CAMERA = "showCamera";
    private static final String STATE_CAMERA_URI = "cameraUri";
    private static final int REQUEST_GALLERY = 0x1B51;
    private static final int REQUEST_CAMERA = 0x1B52;

    private Uri cameraUri;

    public static class Builder {
        private final String providerAuthority;
        private boolean showCamera = true;

        public Builder(String providerAuthority) {
            this.providerAuthority = providerAuthority;
        }

        // The thumbnail grid's options (also setGridSpacing, setPeekHeight) change nothing: this
        // stand-in shows no grid.
        public Builder setMaximumDisplayingImages(int maximumDisplayingImages) {
            return this;
        }

        /** Only single selection is supported. */
        public Builder setMaximumMultiSelectCount(int maximumMultiSelectCount) {
            return this;
        }

        public Builder setSpanCount(int spanCount) {
            // This is ignored like the other grid options; in the library it sets the number of
            // columns in the thumbnail grid.
            return this;
        }

        public Builder hideCameraTile() {
            showCamera = false;
            return this;
        }

        public Builder setGridSpacing(int gridSpacing) {
            return this;
        }

        public Builder setPeekHeight(int peekHeight) {
            return this;
        }

        public BSImagePicker build() {
            Bundle args = new Bundle();
            args.putString(ARG_AUTHORITY, providerAuthority);
            args.putBoolean(ARG_SHOW_CAMERA, showCamera);
            BSImagePicker picker = new BSImagePicker();
            picker.setArguments(args);
            return picker;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_URI, cameraUri);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final boolean showCamera = getArguments() != null && getArguments().getBoolean(ARG_SHOW_CAMERA, true);
        List<String> sources = new ArrayList<>();
        sources.add("Gallery");
        if (showCamera) {
            sources.add("Camera");
        }
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle("Select image")
                .setItems(sources.toArray(new String[0]), null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // A click on a source starts its app and leaves the dialog (and so this fragment) in
        // place until the result arrives; setItems' own listener would dismiss it at once.
        dialog.getListView().setOnItemClickListener((parent, view, position, id) -> {
            if (position == 0) {
                pickFromGallery();
            } else {
                takePhoto();
            }
        });
        return dialog;
    }

    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(intent, REQUEST_GALLERY);
        } catch (ActivityNotFoundException e) {
            try {
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"), REQUEST_GALLERY);
            } catch (ActivityNotFoundException e2) {
                fail("No gallery app found", e2);
            }
        }
    }

    private void takePhoto() {
        Context context = requireContext();
        try {
            File file = File.createTempFile("camera_", ".jpg", context.getCacheDir());
            cameraUri = FileProvider.getUriForFile(context, getArguments().getString(ARG_AUTHORITY), file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (IOException | IllegalArgumentException e) {
            fail("Cannot make a file for the photo", e);
        } catch (ActivityNotFoundException e) {
            fail("No camera app found", e);
        }
    }

    private void fail(String message, Exception e) {
        Log.e(TAG, message, e);
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA) {
            return;
        }
        Uri uri = null;
        if (resultCode == Activity.RESULT_OK) {
            uri = requestCode == REQUEST_GALLERY ? (data == null ? null : data.getData()) : cameraUri;
        }
        OnSingleImageSelectedListener listener = listener();
        if (uri != null && listener != null) {
            listener.onSingleImageSelected(uri);
        }
        dismissAllowingStateLoss();
    }

    private OnSingleImageSelectedListener listener() {
        if (getParentFragment() instanceof OnSingleImageSelectedListener) {
            return (OnSingleImageSelectedListener) getParentFragment();
        }
        if (getActivity() instanceof OnSingleImageSelectedListener) {
            return (OnSingleImageSelectedListener) getActivity();
        }
        return null;
    }
}
