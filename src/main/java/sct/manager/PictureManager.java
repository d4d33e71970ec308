package sct.manager;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adobe.creativesdk.aviary.AdobeImageIntent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import sct.MainActivity;
import sct.saveimagedialog.DialogSaveImage;
import sct.sphoto.R;
import sct.textbox.DialogTextImage;
import sct.util.MyConstant;
import sct.util.MyLog;
import sct.util.PermissionCheck;

public class PictureManager {
	
	private static final String TAG = "PictureManager";
	
	/**
	 * 
	 * @description Open the last image of the image folder in the system viewer
	 *
	 */
	public static void openImageFromGallery(@NonNull final Activity activity){
		final Handler handler = new Handler();
		handler.post(new Runnable() {			
			@Override
			public synchronized void run() {
				try {
					File folder = new File(MyConstant.FOLDERSDCARDIMAGE);
					// Opens the newest file of the folder, by its last-modified time.
					if(folder.exists() && folder.listFiles() != null){
						int l = folder.listFiles().length;
						if(l<=0){
							return;
						}
						File newest = null;
						for (File f : folder.listFiles()) {
							if(newest == null || f.lastModified() > newest.lastModified()){
								newest = f;
							}
						}
						final File mFile = newest;
						if(mFile != null){
							// The callbacks reach their own connection through conn, so a second call
							// before the scan completes leaves the first one's connection alone.
							final MediaScannerConnection[] conn = new MediaScannerConnection[1];
							conn[0] = new MediaScannerConnection(activity, new MediaScannerConnection.MediaScannerConnectionClient() {
								
								@Override
								public void onScanCompleted(String path, Uri uri) {
									try {
										if (uri != null) {
											Intent intent = new Intent(Intent.ACTION_VIEW);
											intent.setData(uri);
						                    if (activity != null) {
												activity.startActivity(intent);
											}
										}
									} finally {
										conn[0].disconnect();
									}
								}
								
								@Override
								public void onMediaScannerConnected() {
									conn[0].scanFile(mFile.getAbsolutePath(), null);
								}
							});
							
							conn[0].connect();
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
	}
	
	/**
	 * 
	 * @description Set picture via share 
	 *
	 */
	public static boolean setImageViaShare(@NonNull MainActivity activity) throws FileNotFoundException{
		Intent intent = activity.getIntent();
		Bundle extras = intent.getExtras();
		if (Intent.ACTION_SEND.equals(intent.getAction())) {
	    	// extras is null when the intent carries no extras: a bare ACTION_SEND adds nothing.
	    	if (extras != null && extras.containsKey(Intent.EXTRA_STREAM)) {
	    		Uri imageUri = (Uri) extras.get(Intent.EXTRA_STREAM);
	    		if(imageUri!=null){
	    			DecodeBitmap decode = new DecodeBitmap(activity);
	    			Bitmap bitmap = decode.decodeUri(imageUri);
	    			if(bitmap !=null){
	    				activity.setImageResult(bitmap, false, true, false);
		    			return true;
	    			}
	    			
	    		}
	    	}
		}
		return false;
	}
	
	/**
	 * Writes the bitmap to a temporary file and opens it in the Adobe image editor.
	 */
	public static void openFilterImage(@NonNull final Activity activity, @NonNull final Bitmap bitmap, final int requestCode) {
		
		if(!PermissionCheck.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, MainActivity.PERMISSIONS_REQUEST_WRITE_STORAGE)){
			Log.e(TAG, "openFilterImage, WRITE_EXTERNAL_STORAGE did't granted");
			return;
		}
		
		new AsyncTask<Void, Void, String>(){
			@Override
			protected String doInBackground(Void... params) {
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				// The bitmap is encoded as JPEG at quality 100. This work runs off the UI thread
				// and is held in memory before being written.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
				String path = MyConstant.SDCARD_TEMP_FILE;
				File directory = new File(path);
				if(!directory.exists()){
					directory.mkdirs();
				}
				File file = new File(directory, "img_temp.jpeg");
				if (file.exists()) {
					file.delete();
				}
				try {
				    file.createNewFile();			    
				    try (FileOutputStream fos = new FileOutputStream(file)) {
						fos.write(byteArrayOutputStream.toByteArray());	
				    }
				} catch (IOException e) {
					e.printStackTrace();
					return null;
				}
				return "file://" + path + "img_temp.jpeg";
			}
			
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				if(result ==null || activity == null){
					Log.e(TAG, "openFilterImage,onPostExecute params is null url= "+result+" activity= "+activity);
					return;
				}
				
				try {
					Uri mImage = Uri.parse(result);	 
					Intent mIntent = new AdobeImageIntent.Builder(activity)
							.setData(mImage)
							.build();
					
					activity.startActivityForResult(mIntent, requestCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.execute();
		
	}
	
	public static Bitmap flip(Bitmap src, int type) {
		Matrix matrix = new Matrix();
	
		// Type 1 mirrors top-to-bottom and type 2 mirrors left-to-right. Any other value returns
		// the same bitmap object unchanged.
		if(type == 1) // flip vertical
	    {
	        // y = y * -1
	        matrix.preScale(1.0f, -1.0f);
	    }
	    else if(type == 2) {
	        // x = x * -1
	        matrix.preScale(-1.0f, 1.0f);
	    }
	    else {
	        // unknown type
			return src;
	    }
	    src = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
		return src;
	}  
	 
	public static Bitmap rotationPicture(float angle, Bitmap bitmap) {
		
		 Matrix matrix = new Matrix();
		 matrix.postRotate(angle);
		 bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				 bitmap.getHeight(), matrix, true);

		return bitmap;
	}
	   
	/**
	 * Draws the view into a new bitmap.
	 */
	public static Bitmap combineProgress(View view){
		
		Bitmap bitmap= null;
		
		try {
			bitmap = Bitmap.createBitmap(view.getWidth(),
					view.getHeight(), Bitmap.Config.ARGB_8888);
			
			Canvas canvas = new Canvas(bitmap);
			view.draw(canvas); 
			
		} catch (Exception | OutOfMemoryError e) {
			if (bitmap != null) {
				bitmap.recycle();
			}
		
			Context context = view.getContext();
			Toast toast = Toast
					.makeText(
							context,
							"Out of memory error. Phone not enough memory to save image, please kill all other apps !",
							Toast.LENGTH_SHORT);
			 toast.show();
	
		}
		
		return bitmap;
	}
	

	
	/**
	 * Scales the bitmap to the given size and recycles the source.
	 */
	public static Bitmap getResizedBitmap(Bitmap bitmap, int newWidth, int newHeight) {
	    int width = bitmap.getWidth();
	    int height = bitmap.getHeight();
	    // The width and height are scaled separately, so the aspect ratio is not kept. Example:
	    // 200x100 resized to 100x100 gives scales of 0.5 and 1.0.
	    float scaleWidth = ((float) newWidth) / width;
	    float scaleHeight = ((float) newHeight) / height;
	    // CREATE A MATRIX FOR THE MANIPULATION
	    Matrix matrix = new Matrix();
	    // RESIZE THE BIT MAP
	    matrix.postScale(scaleWidth, scaleHeight);
	    
	    // "RECREATE" THE NEW BITMAP
	    Bitmap resizedBitmap = Bitmap.createBitmap(
	        bitmap, 0, 0, width, height, matrix, false);
	    // The source is recycled here. Callers must not use the passed bitmap after this call.
	    // An immutable source at its own size comes back as itself, and so is kept.
	    if (resizedBitmap != bitmap) {
	    	bitmap.recycle();
	    }
	    return resizedBitmap;
	}

	/**
	 * 
	 * @description Show dialog get image base device
	 *
	 */
	public static void showDialogCamera(@NonNull final MainActivity activity){
		
		final Dialog dialog = new Dialog(activity,
				android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
		dialog.setContentView(R.layout.dialog_camera);
		ImageView cameraBtn = (ImageView) dialog.findViewById(R.id.imgdlCCamera);
		ImageView galleryBtn = (ImageView) dialog
				.findViewById(R.id.imgdlCGallery);

		cameraBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				showCamera(activity);
			}
		});

		galleryBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The result handler tells a gallery pick and a camera photo apart by their
				// request codes.
				activity.sPicChanged = null;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.setType("image/*");
				activity.startActivityForResult(
						Intent.createChooser(i, "Select Picture"), MainActivity.GALLERY_CODE);

			}
		});
		dialog.show();

	}
	
	/**
	 * 
	 * @description Get image from camera.
	 *
	 */
	private static void showCamera(@NonNull final MainActivity activity){
		
		if(!PermissionCheck.checkSelfPermission(activity, Manifest.permission.CAMERA, MainActivity.PERMISSIONS_REQUEST_CAMERA)){
			Log.e(TAG, "showCamera, CAMERA did't granted");
			return;
		}
	
		Handler handler = new Handler();
		handler.post(new Runnable() {
			
			@Override
			public synchronized void run() {
				try {			
					activity.sPicChanged = null;
					File sdCard = new File(MyConstant.FOLDERSDCARDIMAGE);
					if (!sdCard.exists()) {
						sdCard.mkdirs();
					}
					String name = "SPhoto" + System.currentTimeMillis();
					File file = new File(sdCard, name + ".jpg");
					if(Build.VERSION.SDK_INT>=24){
						activity.sImageCaptureUri = FileProvider.getUriForFile(activity, "sct.sphoto.provider", file);
					}else{
						activity.sImageCaptureUri = Uri.fromFile(file);
					}
					
					// The MediaStore row is inserted before the photo exists, so a cancelled
					// capture leaves a row pointing at a missing file.
					ContentValues values = new ContentValues(3);
					values.put(MediaStore.Images.Media.TITLE, name);
					values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
					values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
					activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);	
					
					Intent intent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra(MediaStore.EXTRA_OUTPUT,
							activity.sImageCaptureUri);
					intent.putExtra("return-data", true);			
					activity.startActivityForResult(intent, MainActivity.CAMERA_CODE);
				} catch (Exception e) {
					MyLog.logError("showCamera", e.toString(), MainActivity.class);
				}
			}
		});
		
	}

	/**
	 * Renders the text into a new bitmap sized to fit it.
	 */
	@SuppressWarnings("deprecation")
	public Bitmap writeTextOnDrawable(@NonNull Context context, Bitmap mBitmap,
			String mText, int mColor, @NonNull String mFont, float mSize, float mShadow, int gravity) {
	    TextView tv = new TextView(context);
	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    tv.setPadding(10, 10, 10, 10);
		tv.setGravity(gravity);
	    tv.setLayoutParams(lp);
	    // The padding spaces keep the glyphs of this font from being clipped at the edges of the
	    // measured bitmap.
	    if(mFont.contains("Beautiful-ES")){
	    	tv.setText("   "+mText+"   ");
	    }else{
	    	tv.setText(mText);
	    }
	
	    // The first four entries of mTypefaces choose a style of the default font. Any other name
	    // is loaded as an asset from fonts/, and a missing asset throws.
	    if(mFont.equals(DialogTextImage.mTypefaces[0])){
	    	tv.setTypeface(null, Typeface.NORMAL);
	    }else if(mFont.equals(DialogTextImage.mTypefaces[1])){
	    	tv.setTypeface(null, Typeface.BOLD);
	    }else if(mFont.equals(DialogTextImage.mTypefaces[2])){
	    	tv.setTypeface(null, Typeface.ITALIC);
	    }else if(mFont.equals(DialogTextImage.mTypefaces[3])){
	    	tv.setTypeface(null, Typeface.BOLD_ITALIC);
	    }else{
	    	tv.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + mFont));
	    }	    
	    tv.setTextColor(Color.argb(Color.alpha(mColor), Color.red(mColor),Color.green(mColor), 
	            Color.blue(mColor)));  
	    tv.setBackgroundColor(Color.TRANSPARENT);
	    tv.setTextSize(mSize);      
        tv.setShadowLayer(mShadow, 0, 0, Color.BLACK);

	    // The view is measured unconstrained, so the bitmap fits the text plus 10 px of padding on
	    // each side. Very long text can produce a very large bitmap.
	    tv.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
	    Bitmap b = Bitmap.createBitmap(tv.getMeasuredWidth(), tv.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
	    Canvas c = new Canvas(b);
	    tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
	    tv.draw(c);
	    return b;
	}
	
	/**
	 * Crops the transparent border off a bitmap.
	 * @return the cropped bitmap, or null if it can not be created
	 */
	public static Bitmap clipTransparent(@NonNull Bitmap srcBitmap) {
        // Check input bitmap
        if (srcBitmap == null) {
            throw new IllegalArgumentException("clipTransparent, Image bitmap can not be null.");
        }

        final int H = srcBitmap.getHeight();
        final int W = srcBitmap.getWidth();
        int top = 0, left = 0, right = 0, bottom = 0, x, y;
        boolean breakFlag = false;

        // Looking for left
        breakFlag = false;
        // Each edge scan keeps the first column or row holding any non-transparent pixel. A fully
        // transparent bitmap leaves all four edges at 0, so the width and height become 0 and
        // createBitmap throws, which is caught and turns into null.
        for (x = 0; x < W && !breakFlag; x++) {
            for (y = 0; y < H; y++) {
                if (srcBitmap.getPixel(x, y) != Color.TRANSPARENT) {
                    left = x;
                    breakFlag = true;
                    break;
                }
            }
        }

        // Looking for right
        breakFlag = false;
        for (x = W - 1; x >= 0 && !breakFlag; x--) {
            for (y = 0; y < H; y++) {
                if (srcBitmap.getPixel(x, y) != Color.TRANSPARENT) {
                    right = x;
                    breakFlag = true;
                    break;
                }
            }
        }

        // Looking for top
        breakFlag = false;
        for (y = 0; y < H && !breakFlag; y++) {
            for (x = 0; x < W; x++) {
                if (srcBitmap.getPixel(x, y) != Color.TRANSPARENT) {
                    top = y;
                    breakFlag = true;
                    break;
                }
            }
        }

        // Looking for bottom
        breakFlag = false;
        for (y = H - 1; y >= 0 && !breakFlag; y--) {
            for (x = 0; x < W; x++) {
                if (srcBitmap.getPixel(x, y) != Color.TRANSPARENT) {
                    bottom = y;
                    breakFlag = true;
                    break;
                }
            }
        }
        
        // Right and bottom are inclusive indices, so the crop keeps the last opaque column and
        // row. Example: opaque pixels from x=2 to x=5 give a width of 4, covering columns 2 to 5.
        // A fully transparent bitmap finds no edge (breakFlag stays false), so the size stays 0.
        int width = breakFlag ? right - left + 1 : 0;
        int height = breakFlag ? bottom - top + 1 : 0;
        Bitmap clipBitmap = null;
		try {
			clipBitmap = Bitmap.createBitmap(srcBitmap, left, top, width, height);
		} catch (Exception e) {
			clipBitmap = null;
		}
        return clipBitmap;
    }
	
	/**
	 * Save image to SPhoto folder
	 */
	public boolean saveBitmap(@NonNull MainActivity activity, 
			@NonNull Bitmap bitmap, final boolean showDialog, final boolean mSavePng) {
		
		if(!PermissionCheck.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, MainActivity.PERMISSIONS_REQUEST_WRITE_STORAGE)){
			Log.e(TAG, "saveBitmap, WRITE_EXTERNAL_STORAGE did't granted");
			return false;
		}
		
		boolean written = true;
		String fileName = "";
		// Once the activity marks the image as saved, nothing is written again and the result
		// stays true. Only the message reuses the stored name.
		if (!activity.sImageSaved) {
			Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int minute = calendar.get(Calendar.MINUTE);
			int second = calendar.get(Calendar.SECOND);
			// Calendar months run from 0, hence the +1. The fields are not zero-padded. A name
			// taken already (a save within the same second) gets a number: SPhoto_..._2.
			fileName = "SPhoto_" + year + "-" + (month + 1) + "-" + day + "-" + hour
					+ "-" + minute + "-" + second;
			File directory = new File(MyConstant.FOLDERSDCARDIMAGE);
			if (!directory.exists()) {
				directory.mkdirs();
			}
			String name = fileName;
			for (int n = 2; new File(directory, fileName + (mSavePng ? ".png" : ".jpeg")).exists(); n++) {
				fileName = name + "_" + n;
			}
			File file = null;
			if(mSavePng){
				file = new File(directory, String.format("%s.png", fileName));
			}else{
				file = new File(directory, String.format("%s.jpeg", fileName));
			}
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(file);
				// The clipped bitmap replaces the caller's reference here. The dialog further down
				// therefore shows the clipped image; a failed clip saves nothing.
				bitmap = clipTransparent(bitmap);
				if (bitmap != null) {
					if(mSavePng){
						written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
					}else{
						written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					}				
				} else {
					written = false;
				}
			} catch (Exception e) {
				written = false;
				MyLog.logError("sourceBitmap", e.toString(), MainActivity.class);
			} finally {
				// Only a written picture gets its MediaStore entry; the file of a failed one,
				// empty or partial, is removed.
				if (fos != null) {
					try {
						fos.flush();
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (!written) {
					file.delete();
				} else {
					ContentValues values = new ContentValues(3);
					values.put(MediaStore.Images.Media.TITLE, fileName);
					if(mSavePng){
						values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
					}else{
						values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
					}
					values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
					activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							values);
				}
				
				// This relative name is set in the finally block, so it is recorded even when
				// writing failed; the failure returns below before any message uses it.
				activity.sNameImageSaved = "SPhoto"+File.separator+fileName;
				if(mSavePng){
					activity.sNameImageSaved += ".png";
				}else{
					activity.sNameImageSaved += ".jpeg";
				}
			}
			if (!written) {
				Toast.makeText(activity, "Error can not save image.",
						Toast.LENGTH_SHORT).show();
				return false;
			}
		}

		if(showDialog){
			String msg ="";
			if (!activity.sImageSaved) {
				msg+="\nSPhoto"+File.separator+fileName;
				if(mSavePng){
					msg+=".png";
				}else{
					msg+=".jpeg";
				}
			}else{
				msg+="\n"+activity.sNameImageSaved;
			}
		
			DialogSaveImage dialogSaveImage = new DialogSaveImage(activity);
			dialogSaveImage.showDialog(bitmap, activity.getResources().getString(R.string.st_image_save_to) + msg);
		}else{
			// The toast reads sNameImageSaved, which the write step above has just set.
			if(!activity.sImageSaved){
				Toast.makeText(
						activity,
						activity.getResources().getString(R.string.st_image_save_to)
								+ "\n" + activity.sNameImageSaved,
						Toast.LENGTH_SHORT).show();
			}
			
		}
		
		// The result is false (returned above) when a failed clip, compress or write saved nothing.
		return written;
	}
	
}
