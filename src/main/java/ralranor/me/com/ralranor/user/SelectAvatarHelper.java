/*
 * Lets the user take a photo or pick one from the gallery, then crops it to a square before
 * handing it back. camera() and album() first ask for a runtime permission. Once it is granted,
 * they store the target file uri, its shareable provider uri and the crop settings in fields, then
 * start another activity. The host activity must forward its onRequestPermissionsResult and
 * onActivityResult calls here. onActivityResult starts the crop after a successful capture or
 * pick, and informResult reports the outcome to the callback and clears the shared fields.
 */
package ralranor.me.com.ralranor.user;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;

import me.tangye.utils.async.resolver.DirectResolver;

import ralranor.me.com.ralranor.base.BaseActivity;
import ralranor.me.com.ralranor.util.Api23PermissionUtil;

/**
 * 1、拍照 2、从相册选取 3、裁剪
 */
public class SelectAvatarHelper {

	private static final String TAG = SelectAvatarHelper.class.getSimpleName();

	/**
	 * These request codes tell onActivityResult which step a result belongs to, so they must not
	 * clash with other request codes the host activity uses.
	 */
	private static final int REQUEST_CODE_CAMERA = 240;
	private static final int REQUEST_CODE_ALBUM = 241;
	private static final int REQUEST_CODE_CROP = 242;
	private static final String STATE_KEY_CROP_INFO = "TakePictureModule_Crop_Info";
	private static final String STATE_KEY_URI = "TakePictureModule_Uri";
	private static final String STATE_KEY_PROVIDER_URI = "TakePictureModule_Provider_Uri";
	private static final String MIME_TYPE_IMAGE_ANY = "image/*";

	private BaseActivity activity;
	private OnPictureChosenCallback callback;
	private Api23PermissionUtil api23PermissionUtil;
	/**
	 * mTargetUri is the file uri of the cache photo file, and mProviderUri is the uri handed to
	 * other apps. Both stay set from camera() or album() until informResult clears them.
	 */
	private Uri mTargetUri, mProviderUri;
	private CropInfo mCropInfo;

	public SelectAvatarHelper(BaseActivity activity, OnPictureChosenCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	public void camera() {
		// A new helper replaces any earlier one, so onRequestPermissionsResult forwards to the
		// most recent request.
		api23PermissionUtil = new Api23PermissionUtil(activity, Manifest.permission.CAMERA);
		api23PermissionUtil.getPromise().then(new DirectResolver<String, Object>() {
			@Override
			public Object resolve(String newValue) {
				// Every pick is cropped to a 1000 x 1000 JPEG: aspectX and aspectY of 1000 each
				// give a 1:1 frame, and outputX and outputY give the pixel size.
				mCropInfo = new CropInfo(1000, 1000, Bitmap.CompressFormat.JPEG);
				File file = getPhotoFile(activity);
				setUri(Uri.fromFile(file));

				Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// The camera writes the full-size photo to this uri, so the cache file is filled
				// by the time RESULT_OK arrives.
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mProviderUri);
				activity.startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
				return null;
			}

			@Override
			public Object reject(Exception rejectValue) {
				return null;
			}
		});
	}

	public void album() {
		api23PermissionUtil = new Api23PermissionUtil(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
		api23PermissionUtil.getPromise().then(new DirectResolver<String, Object>() {
			@Override
			public Object resolve(String newValue) {
				mCropInfo = new CropInfo(1000, 1000, Bitmap.CompressFormat.JPEG);
				File file = getPhotoFile(activity);
				// The picked image is not written here directly; this file becomes the crop's
				// output in onActivityResult.
				setUri(Uri.fromFile(file));

				Intent albumIntent = new Intent(Intent.ACTION_PICK);
				// ACTION_PICK on the external images collection returns the chosen item's content
				// uri as the result Intent's data.
				albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MIME_TYPE_IMAGE_ANY);
				activity.startActivityForResult(albumIntent, REQUEST_CODE_ALBUM);
				return null;
			}

			@Override
			public Object reject(Exception rejectValue) {
				return null;
			}
		});
	}

	private void setUri(Uri targetUri) {
		mTargetUri = targetUri;
		// file uris are shared with other applications through the FileProvider
		if (ContentResolver.SCHEME_FILE.equals(targetUri.getScheme())) {
			// The authority is the package name plus ".provider". It must match a FileProvider
			// whose paths cover the cache file, or getUriForFile throws IllegalArgumentException.
			mProviderUri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getApplicationContext().getPackageName() + ".provider", new File(mTargetUri.getPath()));
		} else {
			mProviderUri = mTargetUri;
		}
	}

	/**
	 * Call this only after camera() or album() has created api23PermissionUtil. Forwarding the
	 * result lets the permission promise resolve or reject.
	 */
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		api23PermissionUtil.handlePermissionCallback(requestCode, permissions, grantResults);
	}

	private void toast(String msg) {
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Both branches use the fixed name user_avatar.jpg, so each new pick overwrites the last one.
	 * The external cache is used only when storage is mounted and getExternalCacheDir() is
	 * non-null; otherwise the internal cache is used.
	 */
	private static File getPhotoFile(Context context) {
		if (isSDCardExist()) {
			File photoDir = context.getExternalCacheDir();
			if (photoDir != null) {
				if (!photoDir.exists()) {
					photoDir.mkdirs();
				}
				return new File(photoDir, "user_avatar.jpg");
			}
		}

		return new File(context.getCacheDir(), "user_avatar.jpg");
	}

	// 裁剪图片
	private void startCrop(Uri inputUri, Uri outputUri, CropInfo cropInfo) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		intent.setDataAndType(inputUri, MIME_TYPE_IMAGE_ANY);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", cropInfo.cropWidth);
		intent.putExtra("aspectY", cropInfo.cropHeight);
		intent.putExtra("outputX", cropInfo.cropWidth);
		intent.putExtra("outputY", cropInfo.cropHeight);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
		// With return-data false, the crop writes its image to outputUri instead of putting a
		// bitmap into the result Intent.
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", cropInfo.cropFormat.toString());
		intent.putExtra("noFaceDetection", true); // no face detection
		intent.putExtra("scaleUpIfNeeded", true);
		activity.startActivityForResult(intent, REQUEST_CODE_CROP);
	}

	private void informResult(int code, Uri uri) {
		// result stays null for any code other than RESULT_OK or RESULT_CANCELED, and the callback
		// then receives null.
		Result result = null;
		if (code == Activity.RESULT_OK) {
			result = new Result(uri, false);
		} else if (code == Activity.RESULT_CANCELED) {
			result = new Result(uri, true);
		}
		if (callback != null) {
			callback.onPictureChose(result);
		}
		// Clearing the fields ends the pick, so later results are ignored until camera() or
		// album() runs again.
		mTargetUri = null;
		mProviderUri = null;
		mCropInfo = null;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results that arrive while no pick is in progress are ignored.
		if (mTargetUri == null || mProviderUri == null) {
			return;
		}

		// These local copies let the album branch replace providerUri with the picked uri while
		// leaving the fields intact for the crop result.
		Uri targetUri = mTargetUri;
		Uri providerUri = mProviderUri;
		switch (requestCode) {
			case REQUEST_CODE_CAMERA: {
				if (resultCode == Activity.RESULT_OK) {
					if (mCropInfo != null) {
						// The crop reads from the provider uri, where the camera wrote, and writes
						// back into the same provider uri.
						startCrop(providerUri, providerUri, mCropInfo);
					} else {
						informResult(resultCode, targetUri);
					}
				} else {
					// A failed or cancelled capture reports a null uri.
					informResult(resultCode, null);
				}

				break;
			}

			case REQUEST_CODE_ALBUM: {
				if (resultCode == Activity.RESULT_OK && data != null) {
					providerUri = data.getData();
					if (mCropInfo != null) {
						// The crop reads the gallery item and writes to the cache file uri, not
						// back to the picked item.
						startCrop(providerUri, targetUri, mCropInfo);
					} else {
						informResult(resultCode, providerUri);
					}
				} else {
					informResult(resultCode, null);
				}
				break;
			}

			case REQUEST_CODE_CROP: {
				// A finished crop reports the cache file uri even when cancelled, so check
				// canceled before using uri.
				informResult(resultCode, targetUri);
				break;
			}
		}
	}

	public static boolean isSDCardExist() {
		// A read-only mount counts as absent here.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * Callback interface when get a picture by camera or album.
	 */
	public interface OnPictureChosenCallback {
		/**
		 * Invoke when get a picture by camera or album, or cancel the operation by user.
		 *
		 * @param result Result of Job
		 */
		void onPictureChose(SelectAvatarHelper.Result result);
	}

	/**
	 * uri is the returned Uri, if the job is done; canceled is whether the job was canceled.
	 */
	public static class Result {
		public final Uri uri;
		public final boolean canceled;

		Result(Uri uri, boolean canceled) {
			this.uri = uri;
			this.canceled = canceled;
		}

		@Override
		public String toString() {
			return "Get Picture Result is " + (canceled ? "canceled" : uri.toString());
		}
	}

	private static class CropInfo implements Parcelable {
		final int cropWidth;
		final int cropHeight;
		final Bitmap.CompressFormat cropFormat;

		CropInfo(int width, int height, Bitmap.CompressFormat format) {
			cropWidth = width;
			cropHeight = height;
			cropFormat = format;
		}

		/**
		 * Fields are read in the order writeToParcel writes them: width, height, then format name.
		 * valueOf throws IllegalArgumentException for an unknown name.
		 */
		CropInfo(Parcel in) {
			cropWidth = in.readInt();
			cropHeight = in.readInt();
			cropFormat = Bitmap.CompressFormat.valueOf(in.readString());
		}

		public static final Parcelable.Creator<CropInfo> CREATOR = new Parcelable.Creator<CropInfo>() {
			@Override
			public CropInfo createFromParcel(Parcel in) {
				return new CropInfo(in);
			}

			@Override
			public CropInfo[] newArray(int size) {
				return new CropInfo[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(cropWidth);
			dest.writeInt(cropHeight);
			dest.writeString(cropFormat.toString());
		}
	}
}
