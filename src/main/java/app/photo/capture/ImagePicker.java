/*
 * Lets the user take a camera photo or pick a gallery image, then decodes, scales, rotates and
 * saves it, reporting to a ResultCallback through notifyResult. pickFromCamera and pickFromGallery
 * reset the options through parseSettings, ask for permission, store settings in default
 * SharedPreferences and start an activity with request code 1331 or 1332. onActivityResult is not
 * an Activity override, so the result must be passed into it; it reads those settings back and
 * calls processResult. That method measures the image, reads its EXIF rotation and sizes the
 * target from the shared option fields, then starts BitmapLoadTask, whose completion or
 * cancellation sends the final result.
 */
package app.photo.capture;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import app.bridge4.ServiceBridge;
import app.bridge4.StorageBridge;
import app.cache2.DataStore;
import app.core.AppComponents;
import app.core.permission.PermissionCallback;
import app.core.plugin.StringSource;
import app.core2.AppController;
import app.core2.ImageKernelSetTwo;
import app.core2.BarAwareActivity;
import app.maps.model.CollectionFilters;
import app.plugin.channel.ExtraChannelHandler;
import app.plugin.channel.SecureChannelHandler;
import app.plugin.channel.StatusChannelHandler;
import app.strings.StringDecoder;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImagePicker implements PluginContext, StringSource
{
    /**
     * Host activity used for permissions, content queries, preferences and startActivityForResult;
     * set once by the constructor.
     */
    public Activity activity;
    /**
     * Receives every outcome. It is assigned only by the first pick call made while it is null, so
     * later calls keep the first callback.
     */
    public ResultCallback callback;
    /**
     * These four output options are filled by parseSettings and read by processResult, and all
     * four are reset to null at the start of each pick. processResult may cap maxWidth and
     * maxHeight in place.
     */
    public String format = null;
    public Integer maxWidth = null;
    public Integer maxHeight = null;
    public Integer quality = null;

    @Override
    public String getTitle()
    {
        return null;
    }

    @Override
    public String getSubtitle()
    {
        return "";
    }

    @Override
    public boolean isAllowed(String id)
    {
        return false;
    }

    /**
     * Registers three channel handlers with the ServiceBridge held in
     * AppComponents.instance.sessionToken. That field must already hold a ServiceBridge, or the
     * cast throws ClassCastException. Each construction registers a new set of handlers.
     */
    public ImagePicker(Activity activity)
    {
        this.activity = activity;

        // register the channel handlers
        final StatusChannelHandler statusChannelHandler = new StatusChannelHandler(this);
        final ExtraChannelHandler extraChannelHandler = new ExtraChannelHandler(activity, this);
        final SecureChannelHandler secureChannelHandler = new SecureChannelHandler(activity, this);

        ServiceBridge store = (ServiceBridge) AppComponents.instance.sessionToken;
        store.registerListCommand(statusChannelHandler);
        store.registerListCommand(extraChannelHandler);
        store.registerListCommand(secureChannelHandler);
    }

    /**
     * Handles only request codes 1331 (camera) and 1332 (gallery), and ignores any other code. It
     * sends error 1 on a read failure and 102 when the camera is cancelled or the gallery returns
     * no intent. On success no callback fires here; BitmapLoadTask reports later.
     */
    public void onActivityResult(int requestCode, int resultCode, Object intent)
    {
        if (requestCode == 1331 || requestCode == 1332)
        {
            int key;
            final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
            // Reads the destination setting that the start methods stored before launching; it is
            // null if nothing was stored.
            final String destType = preferences.getString(StringDecoder.unshift((key = StringDecoder.shift()) * 2 % key == 0 ? "" : StringDecoder.unmix("", 31, 117), 2, 109), null);

            if (requestCode == 1331)
            {
                // Camera requests read back the captured file path saved by startCameraIntent; it
                // becomes the source path for processResult.
                final String srcType = preferences.getString(StringDecoder.unshift((key = StringDecoder.shift()) * 5 % key == 0 ? "" : StringDecoder.unscramble("", 13, 62), 1, 51), null);
                Integer errorCode;
                if (resultCode == Activity.RESULT_OK)
                {
                    try
                    {
                        processResult(destType, srcType, null, 1331);
                        return;
                    }
                    catch (FileNotFoundException e)
                    {
                        // processResult throws FileNotFoundException when it has neither a path
                        // nor a uri. That case reports 1 and returns without clearing the saved
                        // path.
                        notifyResult(1);
                        return;
                    }
                    catch (IOException e)
                    {
                        // Other read failures reach the shared error path below, which also
                        // deletes the captured file.
                        errorCode = 1;
                    }
                }
                else if (resultCode == Activity.RESULT_CANCELED)
                {
                    errorCode = 102;
                }
                else
                {
                    // Result codes other than OK and CANCELED end silently, with no callback and
                    // the saved path kept.
                    return;
                }
                notifyResult(errorCode);
                // Removes the file the camera wrote to, since no task will consume it after an
                // error or a cancel.
                clearSavedPath(srcType);
                return;
            }
            if (requestCode == 1332)
            {
                // A gallery pick that returns no intent is treated like a cancel (102).
                if (intent == null)
                {
                    notifyResult(102);
                    return;
                }

                try
                {
                    processResult(destType, null, (Intent) intent, requestCode);

                    // The stored setting is cleared as soon as processResult returns, which is
                    // when BitmapLoadTask has only been started, not finished. The task already
                    // holds the destination as its mimeType and does not read the preference.
                    SharedPreferences.Editor setting = preferences.edit();
                    setting.putString(StringDecoder.unshift((key = StringDecoder.shift()) * 2 % key == 0 ? "" : StringDecoder.unmask("", 54), 4, 120), null);
                    // commit writes synchronously on this thread, unlike the apply used in
                    // clearSavedPath.
                    setting.commit();
                }
                catch (IOException e)
                {
                    notifyResult(1);
                }
            }
        }
    }

    /**
     * Removes the saved camera path from preferences and deletes the file at srcType. It is called
     * after camera errors and from both task completion handlers for request 1331. A null srcType
     * only clears the preference. The boolean returned by delete is ignored, so an absent file is
     * not reported.
     */
    public final void clearSavedPath(String srcType)
    {
        int key;
        SharedPreferences.Editor setting = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit();
        setting.putString(StringDecoder.unfold(2, (key = StringDecoder.fold()) * 4 % key == 0 ? "" : StringDecoder.unmix("", 60, 96)), null);
        setting.apply();

        if (srcType != null)
        {
            File file = new File(srcType);
            file.delete();
        }
    }

    /**
     * Measures the picked image, finds its EXIF rotation, computes the target size and starts
     * BitmapLoadTask; it returns before any pixels are decoded. srcType is a file path for camera
     * picks and intent carries the content uri for gallery picks; requestCode selects which is
     * used. It throws FileNotFoundException when neither a path nor a uri is known and passes
     * other IOExceptions on to onActivityResult.
     */
    public final void processResult(String destType, String srcType, Intent intent, int requestCode) throws IOException
    {
        int key;
        Uri uri = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating a bitmap.
        options.inJustDecodeBounds = true;
        if (requestCode == 1332)
        {
            // For gallery picks the uri is the only source at first; the cursor below may add a
            // file path.
            uri = intent.getData();

            String[] proj = {StringDecoder.unpivot(4, 81, (key = StringDecoder.pivot()) * 4 % key == 0 ? "" : StringDecoder.unoffset(80, 29, ""))};
            // Queries the uri for one column. A null cursor leaves srcType unchanged, and it is
            // always null for gallery calls from onActivityResult.
            Cursor cursor = activity.getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null)
            {
                String changedFilePath = null;

                // Only the first row is read; an empty cursor leaves changedFilePath null.
                if (cursor.moveToFirst())
                {
                    int column_index = cursor.getColumnIndex(StringDecoder.unpivot(4, 122, (key = StringDecoder.pivot()) * 4 % key != 0 ? StringDecoder.unfold(48, "") : ""));
                    try
                    {
                        changedFilePath = cursor.getString(column_index);
                    }
                    catch (IllegalStateException ise)
                    {
                        // no path in this row, the given path is used instead
                    }
                }
                cursor.close();

                // fall back to the given path when the cursor has none
                srcType = (changedFilePath != null) ? changedFilePath : srcType;
            }
        }

        if (requestCode == 1332)
        {
            ParcelFileDescriptor parcelFileDescriptor;
            // Gallery bounds are read through a file descriptor from the content resolver, so no
            // file path is needed. openFileDescriptor throws FileNotFoundException when the uri
            // cannot be opened, which onActivityResult reports as error 1.
            parcelFileDescriptor = activity.getContentResolver().openFileDescriptor(uri, "");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            BitmapFactory.decodeFileDescriptor(fileDescriptor, new Rect(), options);
            parcelFileDescriptor.close();
        }
        else
        {
            // Camera picks with no saved path skip measuring, and the EXIF step below then throws
            // FileNotFoundException.
            if (srcType != null)
            {
                BitmapFactory.decodeFile(srcType, options);
            }
        }

        // These hold whatever the bounds decode wrote. BitmapFactory sets them to -1 when the data
        // cannot be decoded.
        final int inputWidth = options.outWidth;
        final int inputHeight = options.outHeight;

        int rotate = 0;

        // EXIF needs a path or a stream. A uri without a resolved path is read as a stream on
        // Android N and later. Older versions copy the content to a private file first and read
        // that file.
        if (srcType == null && uri != null)
        {
            InputStream input = activity.getContentResolver().openInputStream(uri);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
            {
                ExifInterface exif = new ExifInterface(input);
                rotate = getExifRotation(exif);
            }
            else
            {
                String real_path = null;

                ContextWrapper cw = new ContextWrapper(activity.getApplicationContext());
                File directory = cw.getDir(StringDecoder.untwist((key = StringDecoder.twist()) * 5 % key == 0 ? "" : StringDecoder.unoffset(102, 31, ""), 5), Context.MODE_PRIVATE);
                // The copy goes to a fixed file name inside a private app directory, and
                // FileOutputStream truncates an existing file, so each pick overwrites the
                // previous copy.
                File newfile = new File(directory, StringDecoder.untwist((key = StringDecoder.twist()) * 3 % key != 0 ? StringDecoder.untwist("", 55) : "", 5));
                try
                {
                    java.io.FileOutputStream outStream = new java.io.FileOutputStream(newfile);
                    InputStream inputStream = activity.getContentResolver().openInputStream(uri);
                    // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                    byte[] buffer = new byte[4096];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) != -1)
                    {
                        outStream.write(buffer, 0, bytesRead);
                    }
                    outStream.flush();
                    outStream.close();

                    real_path = newfile.getAbsolutePath();
                }
                catch (IOException e)
                {
                    // the caller reports the failed pick (result 1)
                    throw e;
                }

                // EXIF is read from the copy, which is deleted right after the rotation is known.
                ExifInterface exif = new ExifInterface(real_path);
                rotate = getExifRotation(exif);

                new File(real_path).delete();
            }
        }
        else if (srcType != null)
        {
            // Camera picks, and gallery picks whose cursor gave a path, read EXIF straight from
            // the file.
            ExifInterface exif = new ExifInterface(srcType);
            rotate = getExifRotation(exif);
        }
        else
        {
            throw new FileNotFoundException();
        }

        // A 90 or 270 degree EXIF rotation marks the image as turned; the format checks below can
        // also set this flag from the image shape alone.
        boolean rotated = rotate == 90 || rotate == 270;

        BitmapLoadTask task = null;

        // When format equals this branch's format string, ignoring case, a landscape image (width
        // > height) is marked rotated. The next branch does the same for a portrait image with its
        // own format string. A null format never matches, since equalsIgnoreCase(null) returns
        // false.
        if (StringDecoder.unpivot(4, 14, (key = StringDecoder.pivot()) * 3 % key == 0 ? "" : StringDecoder.untwist("", 7)).equalsIgnoreCase(format) && inputWidth > inputHeight)
        {
            rotated = true;
        }
        else if (StringDecoder.unpivot(2, 4, (key = StringDecoder.pivot()) * 5 % key != 0 ? StringDecoder.unmix("", 84, 50) : "").equalsIgnoreCase(format) && inputWidth < inputHeight)
        {
            rotated = true;
        }

        int outputWidth;
        int outputHeight;
        if (rotated)
        {
            outputWidth = inputWidth;
            outputHeight = inputHeight;
        }
        else
        {
            outputWidth = inputHeight;
            outputHeight = inputWidth;
        }

        // determine proper scale
        //
        final boolean desiredWidthGiven = maxWidth != null;
        // The caller's choices are recorded before the caps below change maxWidth and maxHeight,
        // so limits added here can be removed again before the task starts.
        final boolean desiredHeightGiven = maxHeight != null;

        // Requested limits are capped at BarAwareActivity.l_w for width and
        // CollectionFilters.getSenderHeight() for height. A larger caller value is replaced in the
        // field and stays replaced until the next parseSettings.
        if (maxWidth != null && maxWidth > BarAwareActivity.l_w)
        {
            maxWidth = BarAwareActivity.l_w;
        }
        if (maxHeight != null && maxHeight > CollectionFilters.getSenderHeight())
        {
            maxHeight = CollectionFilters.getSenderHeight();
        }

        // When the image exceeds either cap, a single limit is forced. maxWidth comes from l_w if
        // the height cap is larger, otherwise maxHeight comes from the height cap, and the other
        // limit is dropped even if the caller gave it.
        if (outputWidth > CollectionFilters.getSenderHeight() || outputHeight > BarAwareActivity.l_w)
        {
            if (CollectionFilters.getSenderHeight() > BarAwareActivity.l_w)
            {
                if (maxWidth == null)
                {
                    maxWidth = BarAwareActivity.l_w;
                }
                maxHeight = null;
            }
            else
            {
                if (maxHeight == null)
                {
                    maxHeight = CollectionFilters.getSenderHeight();
                }
                maxWidth = null;
            }
        }

        // Past this branch at least one limit is non-null, so the else-if arms below can unbox
        // maxHeight or maxWidth: where maxWidth is null, maxHeight is set.
        if (maxWidth == null && maxHeight == null)
        {
            // no scaling requested
        }
        else if (outputHeight > outputWidth)
        {
            // Example: output 3000 wide and 4000 high with maxWidth 1000 gives scale 4.0, so
            // outputHeight becomes 1000 and outputWidth becomes 3000 / 4 + 0.5 = 750.5, truncated
            // to 750. The + 0.5 rounds to the nearest pixel before the cast.
            if (maxWidth != null)
            {
                if (maxWidth < outputHeight)
                {
                    final float scale = Float.valueOf(outputHeight) / Float.valueOf(maxWidth);
                    outputHeight = maxWidth;
                    outputWidth = (int) ((Float.valueOf(outputWidth) / scale) + 0.5f);
                }
            }
            else if (maxHeight < outputWidth)
            {
                // With only maxHeight set, it bounds outputWidth. For example, maxHeight 1500 and
                // outputWidth 3000 give scale 0.5, so outputWidth becomes 1500 and outputHeight
                // becomes 4000 * 0.5 + 0.5 = 2000.5, stored as 2000.
                final float scale = Float.valueOf(maxHeight) / Float.valueOf(outputWidth);
                outputWidth = maxHeight;
                outputHeight = (int) ((Float.valueOf(outputHeight) * scale) + 0.5f);
            }
        }
        else if (outputWidth > outputHeight)
        {
            // Mirror of the branch above for wider output: maxHeight bounds outputWidth, and
            // otherwise maxWidth bounds outputHeight.
            if (maxHeight != null)
            {
                if (maxHeight < outputWidth)
                {
                    final float scale = Float.valueOf(outputWidth) / Float.valueOf(maxHeight);
                    outputWidth = maxHeight;
                    outputHeight = (int) ((Float.valueOf(outputHeight) / scale) + 0.5f);
                }
            }
            else if (maxWidth < outputHeight)
            {
                final float scale = Float.valueOf(maxWidth) / Float.valueOf(outputHeight);
                outputHeight = maxWidth;
                outputWidth = (int) ((Float.valueOf(outputWidth) * scale) + 0.5f);
            }
        }
        else
        {
            // For square output with both limits, the smaller limit is used for both sides and
            // written back to both fields. For example, limits 800 and 600 give 600, so a 1000
            // square becomes 600 by 600.
            if (maxWidth != null && maxHeight != null)
            {
                final Integer smaller = maxWidth < maxHeight ? maxWidth : maxHeight;
                maxWidth = smaller;
                maxHeight = smaller;
                if (outputHeight > smaller)
                {
                    outputHeight = maxWidth;
                    outputWidth = outputHeight;
                }
            }
            else
            {
                // With one limit, that limit bounds both sides; an image already within it keeps
                // its size.
                final int max = maxWidth != null ? maxWidth : maxHeight;
                if (outputHeight > max)
                {
                    outputHeight = max;
                    outputWidth = outputHeight;
                }
            }
        }

        int targetHeight;
        int targetWidth;

        // In both branches targetHeight ends up derived from inputWidth and targetWidth from
        // inputHeight. BitmapLoadTask passes targetHeight as the new width to createScaledBitmap,
        // so the scaled bitmap keeps the decoded orientation.
        if (rotated)
        {
            targetHeight = outputWidth;
            targetWidth = outputHeight;
        }
        else
        {
            targetHeight = outputHeight;
            targetWidth = outputWidth;
        }

        // Limits the caller did not give are cleared again, so the task receives null for them
        // even when the size above came from a cap. If quality and format are also null, the task
        // then takes its subsample path rather than its scale path.
        if (!desiredWidthGiven)
        {
            maxWidth = null;
        }
        if (!desiredHeightGiven)
        {
            maxHeight = null;
        }

        // destType becomes the task's mimeType and srcType its filePath. The option values are
        // passed in the order doInBackground unpacks them: maxWidth, maxHeight, quality, format.
        // THREAD_POOL_EXECUTOR lets tasks from successive picks run in parallel instead of
        // queueing on the serial default executor.
        task = new BitmapLoadTask(requestCode, destType, srcType, targetHeight, targetWidth, rotate, uri);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, maxWidth, maxHeight, quality, format);
    }

    /**
     * Decodes the picked image off the main thread, applies the size and rotation computed by
     * processResult and saves the result. The outcome is reported on the main thread.
     */
    public class BitmapLoadTask extends AsyncTask
    {
        /**
         * Copies of processResult's values, fixed at construction. uri is set only for gallery
         * picks, and filePath may be null for them.
         */
        public int requestCode;
        public String mimeType;
        public String filePath;
        public int targetHeight;
        public int targetWidth;
        public int rotate;
        public Uri uri;

        public BitmapLoadTask(int requestCode, String mimeType, String filePath, int targetHeight, int targetWidth, int rotate, Uri uri)
        {
            this.requestCode = requestCode;
            this.mimeType = mimeType;
            this.filePath = filePath;
            this.targetHeight = targetHeight;
            this.targetWidth = targetWidth;
            this.rotate = rotate;
            this.uri = uri;
        }

        @Override
        public void onPreExecute()
        {
        }

        /**
         * Two paths. When any output option is set, the full image is decoded, scaled to the
         * target size if a limit was given, rotated and saved as JPEG. Otherwise it is subsampled,
         * rotated by its EXIF angle and saved. Failures call cancel(true), which makes AsyncTask
         * deliver the returned filePath to onCancelled instead of onPostExecute. The uri is
         * preferred over filePath when both are set.
         */
        @Override
        public String doInBackground(Object... args)
        {
            int key;
            // Arguments arrive in the order processResult passes them; a different order would
            // fail these casts with ClassCastException.
            final Integer maxWidth = (Integer) args[0];
            final Integer maxHeight = (Integer) args[1];
            final Integer quality = (Integer) args[2];
            final String encodingType = (String) args[3];

            try
            {
                BitmapFactory.Options options = new BitmapFactory.Options();
                if (maxHeight != null || maxWidth != null || quality != null || encodingType != null)
                {
                    options.inJustDecodeBounds = false;
                    boolean failed = false;

                    Bitmap unscaledBitmap = null;
                    if (uri != null)
                    {
                        InputStream fileStream = activity.getContentResolver().openInputStream(uri);
                        unscaledBitmap = BitmapFactory.decodeStream(fileStream, new Rect(), options);
                    }
                    else if (filePath != null)
                    {
                        unscaledBitmap = BitmapFactory.decodeFile(filePath, options);
                    }

                    // A null bitmap means neither source was set or the data could not be decoded;
                    // both cases end in cancellation.
                    if (unscaledBitmap == null)
                    {
                        failed = true;
                    }
                    else
                    {
                        Bitmap scaledBitmap = unscaledBitmap;
                        if (maxHeight != null || maxWidth != null)
                        {
                            // createScaledBitmap takes targetHeight as the new width and
                            // targetWidth as the new height, following the derivation in
                            // processResult, with filtering off.
                            scaledBitmap = Bitmap.createScaledBitmap(unscaledBitmap, targetHeight, targetWidth, false);
                        }

                        // Rotation depends on the EXIF angle together with encodingType and the
                        // target shape. Each arm compares encodingType, ignoring case, with its
                        // own format string. For non-zero angles a null encodingType reaches the
                        // final else, which turns the bitmap by the EXIF angle itself.
                        if (rotate != 0)
                        {
                            if (rotate == 90)
                            {
                                if (StringDecoder.unmask((key = StringDecoder.mask()) * 5 % key == 0 ? "" : StringDecoder.unoffset(45, 6, ""), 5).equalsIgnoreCase(encodingType) && targetHeight > targetWidth)
                                {
                                    scaledBitmap = rotateBitmap(scaledBitmap, 90);
                                }
                                else if (StringDecoder.unmask((key = StringDecoder.mask()) * 3 % key == 0 ? "" : StringDecoder.unwrap(42, ""), 4).equalsIgnoreCase(encodingType) && targetHeight > targetWidth)
                                {
                                    // leave the bitmap as it is
                                }
                                else
                                {
                                    scaledBitmap = rotateBitmap(scaledBitmap, 90);
                                }
                            }
                            else if (rotate == 270)
                            {
                                if (StringDecoder.unmask((key = StringDecoder.mask()) * 5 % key != 0 ? StringDecoder.unstride(68, 68, "") : "", 2).equalsIgnoreCase(encodingType) && targetHeight > targetWidth)
                                {
                                    scaledBitmap = rotateBitmap(scaledBitmap, 270);
                                }
                                else if (StringDecoder.unmask((key = StringDecoder.mask()) * 2 % key == 0 ? "" : StringDecoder.untwist("", 87), 1).equalsIgnoreCase(encodingType) && targetHeight > targetWidth)
                                {
                                    scaledBitmap = rotateBitmap(scaledBitmap, 180);
                                }
                                else
                                {
                                    scaledBitmap = rotateBitmap(scaledBitmap, 270);
                                }
                            }
                            else if (rotate == 180)
                            {
                                if (StringDecoder.unmask((key = StringDecoder.mask()) * 4 % key == 0 ? "" : StringDecoder.unstride(33, 104, ""), 3).equalsIgnoreCase(encodingType) && targetHeight > targetWidth)
                                {
                                    scaledBitmap = rotateBitmap(scaledBitmap, 270);
                                }
                                else if (StringDecoder.unmask((key = StringDecoder.mask()) * 4 % key != 0 ? StringDecoder.unwrap(83, "") : "", 5).equalsIgnoreCase(encodingType) && targetHeight < targetWidth)
                                {
                                    scaledBitmap = rotateBitmap(scaledBitmap, 90);
                                }
                                else
                                {
                                    scaledBitmap = rotateBitmap(scaledBitmap, 180);
                                }
                            }
                        }
                        else
                        {
                            // Without EXIF rotation, the bitmap is still turned 90 or 270 degrees
                            // when encodingType matches and the target shape meets the condition.
                            // Every other case, including a null encodingType, leaves it as
                            // decoded.
                            if (StringDecoder.unmask((key = StringDecoder.mask()) * 3 % key == 0 ? "" : StringDecoder.unwrap(45, ""), 4).equalsIgnoreCase(encodingType) && targetHeight > targetWidth)
                            {
                                scaledBitmap = rotateBitmap(scaledBitmap, 90);
                            }
                            else if (StringDecoder.unmask((key = StringDecoder.mask()) * 3 % key != 0 ? StringDecoder.unscramble("", 17, 66) : "", 5).equalsIgnoreCase(encodingType) && targetHeight < targetWidth)
                            {
                                scaledBitmap = rotateBitmap(scaledBitmap, 270);
                            }
                        }

                        // A missing quality is passed to the encoder as 0, the lowest JPEG
                        // quality.
                        final Integer encodeQuality = quality != null ? quality : 0;

                        final DataStore dataStore = AppController.getInstance().getDataStore();
                        // The lower-cased destination setting is the name under which DataStore
                        // saves, records and refreshes the image. A null destination throws
                        // NullPointerException here, which the IOException handler does not catch.
                        final String name = mimeType.toLowerCase();
                        failed = !dataStore.saveBitmap(name, scaledBitmap, StringDecoder.unmask((key = StringDecoder.mask()) * 3 % key != 0 ? StringDecoder.unmix("", 113, 24) : "", 4), Bitmap.CompressFormat.JPEG, encodeQuality);
                        // Only a successful save is recorded in DataStore.cache and refreshed.
                        if (!failed)
                        {
                            DataStore.cache.record(name);
                            dataStore.refresh(name);
                        }
                    }

                    if (failed)
                    {
                        cancel(true);
                    }
                    // filePath is returned on both outcomes. After cancel(true) it reaches
                    // onCancelled, where request 1331 uses it to delete the camera file.
                    return filePath;
                }
                else
                {
                    // Without options, the image is measured first so
                    // DataStore.calculateInSampleSize can pick a divider from the target size. The
                    // second decode uses it as inSampleSize, so a divider of 4 gives about a
                    // quarter of each side.
                    options.inJustDecodeBounds = true;
                    if (uri != null)
                    {
                        InputStream fileStream = activity.getContentResolver().openInputStream(uri);
                        BitmapFactory.decodeStream(fileStream, new Rect(), options);
                    }
                    else if (filePath != null)
                    {
                        BitmapFactory.decodeFile(filePath, options);
                    }
                    AppController.getInstance().getDataStore();
                    int divider = DataStore.calculateInSampleSize(options, targetHeight, targetWidth);

                    // A fresh Options object drops the bounds-only flag and the outputs of the
                    // first decode.
                    options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = divider;

                    Bitmap unscaledBitmap = null;
                    if (uri != null)
                    {
                        InputStream fileStream = activity.getContentResolver().openInputStream(uri);
                        unscaledBitmap = BitmapFactory.decodeStream(fileStream, new Rect(), options);
                    }
                    else
                    {
                        if (filePath != null)
                        {
                            unscaledBitmap = BitmapFactory.decodeFile(filePath, options);
                        }
                    }

                    if (unscaledBitmap == null)
                    {
                        cancel(true);
                    }
                    else
                    {
                        // EXIF-rotated images are turned and saved through DataStore at quality
                        // 100, without checking the save result or recording the name in
                        // DataStore.cache. Unrotated images go to StorageBridge.saveBitmap with
                        // the destination as given, not lower-cased.
                        if (rotate != 0)
                        {
                            options.inMutable = true;
                            options.inBitmap = unscaledBitmap;
                            Bitmap bitmap = rotateBitmap(unscaledBitmap, rotate);

                            if (bitmap == null)
                            {
                                cancel(true);
                            }
                            else
                            {
                                AppController.getInstance().getDataStore().saveBitmap(mimeType.toLowerCase(), bitmap, StringDecoder.unmask((key = StringDecoder.mask()) * 4 % key != 0 ? StringDecoder.unmask("", 77) : "", 4), Bitmap.CompressFormat.JPEG, 100);
                            }
                        }
                        else
                        {
                            ((StorageBridge) AppComponents.instance.sessionListener).saveBitmap(mimeType, unscaledBitmap, StringDecoder.unmask((key = StringDecoder.mask()) * 4 % key != 0 ? StringDecoder.unfold(77, "") : "", 5));
                        }
                    }
                }
            }
            catch (IOException e)
            {
                // Any IOException, such as a uri that cannot be opened, cancels the task, so the
                // caller gets error 1.
                cancel(true);
            }
            return filePath;
        }

        /**
         * Runs on the main thread after cancel(true), with doInBackground's return value as path.
         * Camera picks delete their captured file, then error 1 is reported.
         */
        @Override
        public void onCancelled(Object path)
        {
            final String path2 = (String) path;
            if (requestCode == 1331)
            {
                clearSavedPath(path2);
            }
            notifyResult(1);
        }

        /**
         * On success, camera picks delete the captured file the task decoded from, and the
         * callback gets onSuccess through notifyResult(null).
         */
        @Override
        public void onPostExecute(Object path)
        {
            final String path2 = (String) path;
            if (requestCode == 1331)
            {
                clearSavedPath(path2);
            }
            notifyResult(null);
        }
    }

    /**
     * A null code means success; any non-null code goes to onError. Nothing is sent while no
     * callback is set.
     */
    public final void notifyResult(Integer errorCode)
    {
        if (callback != null && errorCode == null)
        {
            callback.onSuccess();
        }
        else if (callback != null)
        {
            callback.onError(errorCode);
        }
    }

    /**
     * source is parsed into the option fields before the permission request, and setting is handed
     * on to be stored, so processResult later sees both. A callback passed here is ignored when
     * one is already set. A denial reports 101; other permission results send nothing.
     */
    public void pickFromCamera(final String setting, final String source, final ResultCallback callback)
    {
        int key;
        if (this.callback == null)
        {
            this.callback = callback;
        }
        parseSettings(source);

        PermissionCallback permissionCallback = new PermissionCallback()
        {
            @Override
            public void onResult(PermissionCallback.PermissionResult result)
            {
                if (result == PermissionCallback.PermissionResult.GRANTED)
                {
                    startCameraIntent(setting);
                }
                else if (result == PermissionCallback.PermissionResult.DENIED)
                {
                    ImagePicker.this.callback.onError(101);
                }
            }
        };

        // 1331 is passed as the permission request code, the same number later used for the camera
        // activity.
        CollectionFilters.requestPermissions(activity, permissionCallback, 1331, new String[]{StringDecoder.untwist((key = StringDecoder.twist()) * 2 % key != 0 ? StringDecoder.unstride(38, 96, "") : "", 4)});
    }

    /**
     * Checks for camera hardware (error 100) and the permission (error 101), creates the output
     * file, stores the setting and the file path, then launches the camera with request 1331. Any
     * exception while preparing reports 1. When no activity can handle the intent, nothing starts
     * and no callback is sent.
     */
    public final void startCameraIntent(String setting)
    {
        int key;
        if (!hasCamera())
        {
            callback.onError(100);
            return;
        }

        if (isPermissionGranted())
        {
            Intent intent = new Intent(StringDecoder.unstride(43, 4, (key = StringDecoder.stride()) * 5 % key == 0 ? "" : StringDecoder.unmix("", 35, 50)));

            try
            {
                File capturedFile = createImageFile();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                {
                    Uri capturedUri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getApplicationContext().getPackageName() + StringDecoder.unstride(7, 2, (key = StringDecoder.stride()) * 4 % key == 0 ? "" : StringDecoder.unmask("", 113)), capturedFile);
                    intent.putExtra(StringDecoder.unstride(104, 3, (key = StringDecoder.stride()) * 2 % key == 0 ? "" : StringDecoder.unmix("", 124, 65)), capturedUri);
                }
                else
                {
                    intent.putExtra(StringDecoder.unstride(104, 5, (key = StringDecoder.stride()) * 2 % key == 0 ? "" : StringDecoder.unstride(13, 117, "")), Uri.fromFile(capturedFile));
                }

                // Both values are committed synchronously before the camera starts, because
                // onActivityResult reads them back from preferences rather than from fields.
                SharedPreferences.Editor setting1 = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit();

                setting1.putString(StringDecoder.unstride(115, 2, (key = StringDecoder.stride()) * 4 % key != 0 ? StringDecoder.unshift("", 26, 49) : ""), setting);

                setting1.putString(StringDecoder.unstride(9, 3, (key = StringDecoder.stride()) * 2 % key != 0 ? StringDecoder.unpivot(28, 49, "") : ""), capturedFile.getAbsolutePath());

                setting1.commit();

                if (intent.resolveActivity(activity.getPackageManager()) != null)
                {
                    activity.startActivityForResult(intent, 1331);
                }
            }
            catch (Exception e)
            {
                this.callback.onError(1);
            }
        }
        else
        {
            callback.onError(101);
        }
    }

    /**
     * Works like pickFromCamera, with error 103 for a denied or missing permission and
     * startPickIntent on grant. The permission request is made only when
     * AppController.hasPermission accepts the first permission string; otherwise 103 is sent at
     * once.
     */
    public void pickFromGallery(final String setting, String source, final ResultCallback callback)
    {
        int key;
        if (this.callback == null)
        {
            this.callback = callback;
        }
        parseSettings(source);

        PermissionCallback permissionCallback = new PermissionCallback()
        {
            @Override
            public void onResult(PermissionCallback.PermissionResult result)
            {
                if (result == PermissionCallback.PermissionResult.GRANTED)
                {
                    startPickIntent(setting);
                }
                else if (result == PermissionCallback.PermissionResult.DENIED)
                {
                    ImagePicker.this.callback.onError(103);
                }
            }
        };
        String permission = StringDecoder.unshift((key = StringDecoder.shift()) * 5 % key != 0 ? StringDecoder.unfold(28, "") : "", 2, 33);

        if (AppController.getInstance().hasPermission(permission))
        {
            CollectionFilters.requestPermissions(activity, permissionCallback, 1332, new String[]{StringDecoder.unshift((key = StringDecoder.shift()) * 4 % key == 0 ? "" : StringDecoder.unscramble("", 1, 35), 6, 84)});
        }
        else
        {
            this.callback.onError(103);
        }
    }

    /**
     * Stores the setting for onActivityResult, then starts the picker with request 1332. Unlike
     * the camera path it does not check resolveActivity, so startActivityForResult throws
     * ActivityNotFoundException if no activity can handle the intent.
     */
    public final void startPickIntent(String setting)
    {
        int key;
        Intent getIntent = new Intent(StringDecoder.unmask((key = StringDecoder.mask()) * 4 % key != 0 ? StringDecoder.unscramble("", 108, 19) : "", 5));
        getIntent.addCategory(StringDecoder.unmask((key = StringDecoder.mask()) * 4 % key != 0 ? StringDecoder.unmix("", 11, 41) : "", 2));

        getIntent.setType(StringDecoder.unmask((key = StringDecoder.mask()) * 3 % key == 0 ? "" : StringDecoder.unmix("", 65, 24), 5));

        SharedPreferences.Editor setting1 = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit();

        setting1.putString(StringDecoder.unmask((key = StringDecoder.mask()) * 4 % key != 0 ? StringDecoder.unwrap(84, "") : "", 4), setting);

        setting1.commit();

        activity.startActivityForResult(getIntent, 1332);
    }

    /**
     * Resets format, maxWidth, maxHeight and quality first, so values from an earlier pick never
     * carry over; a null or empty source leaves all four null. Each parameter is matched, ignoring
     * case, against four key strings in turn. Numbers are kept only when
     * CollectionFilters.parseIntOrMin does not return Integer.MIN_VALUE, and zero or negative
     * values become null, so 0 means no limit.
     */
    public final void parseSettings(String source)
    {
        int key;
        format = null;
        maxWidth = null;
        maxHeight = null;
        quality = null;

        if (source == null || source.isEmpty())
        {
            return;
        }

        for (String param : source.split(""))
        {
            if (!param.contains(""))
            {
                continue;
            }

            int index = param.indexOf("");
            if (StringDecoder.unshift((key = StringDecoder.shift()) * 4 % key == 0 ? "" : StringDecoder.unscramble("", 56, 59), 4, 108).equalsIgnoreCase(param.substring(0, index).replaceAll("", "")))
            {
                format = param.substring(index).replaceAll("", "");
            }
            else if (StringDecoder.unshift((key = StringDecoder.shift()) * 5 % key == 0 ? "" : StringDecoder.unpivot(112, 53, ""), 1, 126).equalsIgnoreCase(param.substring(0, index).replaceAll("", "")))
            {
                String quality2 = param.substring(index).replaceAll("", "");
                // A later duplicate parameter overwrites an earlier one. A value that fails the
                // numeric check leaves the previous value in place.
                if (quality2 != null && !quality2.isEmpty() && CollectionFilters.parseIntOrMin(quality2) != Integer.MIN_VALUE)
                {
                    quality = Integer.valueOf(quality2);
                    if (quality <= 0)
                    {
                        quality = null;
                    }
                }
            }
            else if (StringDecoder.unshift((key = StringDecoder.shift()) * 5 % key != 0 ? StringDecoder.unpivot(97, 86, "") : "", 3, 79).equalsIgnoreCase(param.substring(0, index).replaceAll("", "")))
            {
                String width2 = param.substring(index).replaceAll("", "");
                if (width2 != null && !width2.isEmpty() && CollectionFilters.parseIntOrMin(width2) != Integer.MIN_VALUE)
                {
                    maxWidth = Integer.valueOf(width2);
                    maxWidth = maxWidth > 0 ? maxWidth : null;
                }

            }
            else if (StringDecoder.unshift((key = StringDecoder.shift()) * 3 % key == 0 ? "" : StringDecoder.unmask("", 58), 5, 49).equalsIgnoreCase(param.substring(0, index).replaceAll("", "")))
            {
                String height = param.substring(index).replaceAll("", "");
                if (height != null && !height.isEmpty() && CollectionFilters.parseIntOrMin(height) != Integer.MIN_VALUE)
                {
                    maxHeight = Integer.valueOf(height);
                    maxHeight = maxHeight > 0 ? maxHeight : null;
                }

            }
        }
    }

    /**
     * Returns true when either of two system features is present; startCameraIntent reports 100
     * otherwise.
     */
    public boolean hasCamera()
    {
        int key;
        PackageManager pm = activity.getPackageManager();
        if (pm.hasSystemFeature(StringDecoder.untwist((key = StringDecoder.twist()) * 3 % key != 0 ? StringDecoder.unstride(78, 105, "") : "", 5)) || pm.hasSystemFeature(StringDecoder.untwist((key = StringDecoder.twist()) * 2 % key == 0 ? "" : StringDecoder.unstride(22, 40, ""), 5)))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Delegates to StorageBridge.hasKey on AppComponents.instance.sessionListener with one fixed
     * permission string.
     */
    public boolean isPermissionGranted()
    {
        int key;
        String permission = StringDecoder.unoffset(60, 2, (key = StringDecoder.offset()) * 4 % key != 0 ? StringDecoder.unpivot(100, 80, "") : "");
        if (((StorageBridge) AppComponents.instance.sessionListener).hasKey(permission))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Creates an empty, uniquely named file in the app's external pictures directory for the
     * camera to write into. createTempFile adds random characters between the prefix and suffix,
     * so repeated calls get distinct files. getExternalFilesDir returns null when external storage
     * is unavailable, and createTempFile then uses the default temporary directory.
     */
    public final File createImageFile() throws IOException
    {
        int key;
        String timeStamp = new SimpleDateFormat(StringDecoder.unpivot(4, 29, (key = StringDecoder.pivot()) * 4 % key == 0 ? "" : StringDecoder.unpivot(41, 92, ""))).format(new Date());
        String imageFileName = StringDecoder.unpivot(2, 79, (key = StringDecoder.pivot()) * 2 % key == 0 ? "" : StringDecoder.unmix("", 25, 79)) + timeStamp + "";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(imageFileName, StringDecoder.unpivot(5, 87, (key = StringDecoder.pivot()) * 4 % key != 0 ? StringDecoder.unwrap(87, "") : ""), storageDir);

        return image;
    }

    /**
     * Maps the EXIF orientation tag to degrees: ROTATE_90, ROTATE_180 and ROTATE_270 give those
     * angles. A missing tag counts as normal, and every other value, including the flipped and
     * transposed ones, gives 0. The tag must be numeric, because Integer.parseInt throws
     * NumberFormatException otherwise.
     */
    public final int getExifRotation(ExifInterface exif)
    {
        int key;
        final String orientation = exif.getAttribute(StringDecoder.unwrap(5, (key = StringDecoder.wrap()) * 3 % key != 0 ? StringDecoder.unmix("", 51, 82) : ""));

        int rotation = 0;
        final int orientationConstant = orientation != null ? Integer.parseInt(orientation) : ExifInterface.ORIENTATION_NORMAL;
        switch (orientationConstant)
        {
            case ExifInterface.ORIENTATION_ROTATE_90:
            {
                rotation = 90;
                break;
            }
            case ExifInterface.ORIENTATION_ROTATE_180:
            {
                rotation = 180;
                break;
            }
            case ExifInterface.ORIENTATION_ROTATE_270:
            {
                rotation = 270;
                break;
            }
            default:
            {
                rotation = 0;
                break;
            }
        }
        return rotation;
    }

    /**
     * Rotates with a RenderScript kernel set. Width and height go into vars 1 and 2 and the source
     * pixels into var 0, and the output bitmap has its sides swapped for 90 and 270. The angle
     * selects one of five passes, and any other angle, such as 0, runs none. The source bitmap is
     * recycled, so callers must not use it afterwards. A new RenderScript context is created and
     * destroyed on every call.
     */
    public Bitmap rotateBitmap(Bitmap source, int angle)
    {
        RenderScript renderScript = RenderScript.create(activity.getApplicationContext());
        ImageKernelSetTwo kernelSet = new ImageKernelSetTwo(renderScript);

        final int width = source.getWidth();
        kernelSet.setVar(1, width);

        final int height = source.getHeight();
        kernelSet.setVar(2, height);

        Allocation input = Allocation.createFromBitmap(renderScript, source, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        source.recycle();

        kernelSet.setVar(0, input);

        Bitmap output = Bitmap.createBitmap((angle == 90 || angle == 270) ? source.getHeight() : source.getWidth(), (angle == 90 || angle == 270) ? source.getWidth() : source.getHeight(), source.getConfig());

        Allocation result = Allocation.createFromBitmap(renderScript, output, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);

        switch (angle)
        {
            case 90:
                kernelSet.runPass3(result, result, null);
                break;
            case 180:
                kernelSet.runPass2(result, result, null);
                break;
            case 270:
                kernelSet.runPass1(result, result, null);
                break;
            case -2:
                kernelSet.runPass4(result, result, null);
                break;
            case -1:
                kernelSet.runPass5(result, result, null);
                break;
        }

        // Copies the allocation's contents into output, which is the bitmap callers receive.
        result.copyTo(output);

        renderScript.destroy();

        return output;
    }
}
