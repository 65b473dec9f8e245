/*
 * Renders either a laid-out view or a registered component into a bitmap, stores it in device
 * image storage, and opens a system chooser to share it. Each outcome is reported to the caller as
 * an integer sent through the DispatchTarget, cast to DispatchHandler. shareWithPermission puts a
 * permission request in front of shareBitmap, and its callback runs the share when permission is
 * granted. shareBitmap uses isPackageInstalled, createTempImageFile and getTimestamp, and reaches
 * the current activity through getActivity. Intent actions, MIME types, file name templates and
 * similar strings come from StringDecoder calls. The static sharePackage is computed once when the
 * class loads.
 */
package app.share.image;

import app.core2.AppController;
import app.core2.ConfigurationActivity;
import app.core3.InterfaceView;
import app.core.api.dispatch.DispatchTarget;
import app.dispatch.DispatchHandler;
import app.dispatch2.DispatchMarker;
import app.bridge4.ComponentRegistry;
import app.bridge4.PageRenderer;
import app.cache2.ImageCache;
import app.ui.component.BaseComponent;
import app.ui.component.ItemContainer;
import app.core.permission.PermissionCallback;
import app.maps.model.CollectionFilters;
import app.util.expr.ExpressionHelper;
import text.codec.Strings.StringDecoder;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Helper for image sharing operations.
 */
public class ImageShareHelper implements DispatchMarker {

    /**
     * shareWithPermission copies this value into a local when it is called and passes it with the
     * permission request, so a change here affects only requests made later.
     */
    public int requestCode = 1273;
    static {
        // Runs once at class load, so sharePackage already holds its value before shareBitmap
        // compares against it or targets it.
        int base = StringDecoder.base();
        sharePackage = StringDecoder.mask(base * 2 % base != 0 ? StringDecoder.fold(106, 100, "") : "", 110, 2);
    }


    /**
     * isPackageInstalled reads the PackageManager from this field, so it must be assigned before a
     * share names a target app. Nothing in this class assigns it.
     */
    public Application application;
    public static String sharePackage;
    public static ImageShareHelper instance;
    
    /**
     * Share a bitmap image through external apps.
     *
     * @param viewPath selector to get view or other component to share as image. if null or empty - share rootview
     * @param shareType share type: 1 = only reports code 1, 2 = JPEG, other values = PNG
     * @param param parameter passed to the component that renders the bitmap
     * @param appNameToShare name of the app to share with
     * @param shareTempName name of the saved image
     * @param componentResult receives the result code
     */
    public void shareBitmap(InterfaceView ifview, String viewPath, int shareType, String param, String appNameToShare, String shareTempName, DispatchTarget componentResult) {
        // shareType 1 returns code 1 at once, before any rendering, storage or intent work.
        if(shareType == 1) {
            ((DispatchHandler) componentResult).send(1);
            return;
        }
        ConfigurationActivity app1 = getActivity();
        Bitmap bitmap = null;
        //get image to share
        PageRenderer ir = app1.viewController;
        View view1 = null;
        // A null or empty path selects the root container. Otherwise findArea searches from
        // rootArea, and a miss leaves view1 null, which sends the lookup on to the component
        // registry.
        if (viewPath == null || viewPath.equals("")) {
            //share main view
            view1 = ir.rootArea.container;
        } else {
            ItemContainer area = ir.findArea(viewPath, ir.rootArea);
            if (area != null) view1 = area.container;
        }
        if (view1 != null) {
            // Bitmap.createBitmap throws IllegalArgumentException for zero width or height, so the
            // view must already be measured and laid out. ARGB_8888 keeps the alpha channel for
            // PNG output.
            bitmap = Bitmap.createBitmap(view1.getWidth(),view1.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            view1.draw(c);
        } else {
            //share from other component
            ComponentRegistry registry = ComponentRegistry.INSTANCE;
            // prefixKey combines ifview with viewPath, so the same path under a different
            // InterfaceView looks up a different component. param is passed to the component's
            // loadBitmap.
            String key = registry.prefixKey(ifview, viewPath);
            BaseComponent component = registry.components.get(key);
            if(component !=null) bitmap = component.loadBitmap(param);
        }
        // Code 2 means neither a view nor a registered component produced a bitmap.
        if(bitmap==null) {
            ((DispatchHandler) componentResult).send(2);
            return;
        }
        //save image to gallery
        String uri = null;
        String imageName = shareTempName;
        AppController aenv = AppController.getInstance();
        // There are two storage routes. A named share queries MediaStore for matches and saves
        // under a possibly adjusted name, then broadcasts. An unnamed share lets saveToMediaStore
        // pick the entry.
        if(shareTempName != null && !shareTempName.equals("")) {
            //query media store images
            int step = StringDecoder.step();
            String selection = StringDecoder.shift(2, 43, step * 3 % step == 0 ? "" : StringDecoder.trim("", 7, 112));
            String[] selectionArgs = new String[]{ExpressionHelper.concat(shareTempName, "")};
            ContentResolver contentResolver = AppController.getInstance().getContext().getContentResolver();
            Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, selection, selectionArgs, null);
            boolean exists = (cursor.getCount() != 0);
            // If any row matches, the stored name is rebuilt from a StringDecoder template. One
            // token becomes shareTempName and another becomes the current timestamp, so a repeated
            // name is stored alongside the earlier image instead of under the same name.
            if (exists) {
                //build the name from the given name and the current time
                int seed = StringDecoder.seed();
                String decoded = StringDecoder.decode(4, seed * 2 % seed == 0 ? "" : StringDecoder.shift(66, 83, ""));
                int seed1 = StringDecoder.seed();
                String replaced = decoded.replace(StringDecoder.decode(2, seed1 * 4 % seed1 == 0 ? "" : StringDecoder.decode(58, "")), shareTempName);
                int seed2 = StringDecoder.seed();
                imageName = replaced.replace(StringDecoder.decode(4, seed2 * 4 % seed2 != 0 ? StringDecoder.shift(57, 32, "") : ""), getTimestamp());
            }
            ImageCache cache = aenv.getHelper().imageCache;
            // API 29 and above use saveToGallery, and older releases use saveToPictures. Both
            // return a string uri that is parsed below.
            if (Build.VERSION.SDK_INT >= 29) uri = cache.saveToGallery(bitmap, imageName); else uri = cache.saveToPictures(bitmap, imageName);
            int actionSeed = StringDecoder.seed();
            Intent im = new Intent(StringDecoder.decode(5, actionSeed * 4 % actionSeed == 0 ? "" : StringDecoder.shift(83, 51, "")));
            im.setData(Uri.parse(uri));
            // The broadcast carries the saved image's uri and is sent only on the named route.
            app1.sendBroadcast(im);
        } else {
            //save to media store
            uri = aenv.getHelper().imageCache.saveToMediaStore(aenv.application.getContentResolver(), bitmap);
        }
        //share bitmap
        if(uri == null) {
            ((DispatchHandler) componentResult).send(1);
            return;
        }
        // From here uri is non-null, because a failed save on either route already returned code
        // 1.
        int shareSeed = StringDecoder.seed();
        Intent share = new Intent(StringDecoder.decode(1, shareSeed * 3 % shareSeed != 0 ? StringDecoder.trim("", 115, 101) : ""));
        if(appNameToShare != null && !appNameToShare.equals("")) {
            int packageSeed = StringDecoder.seed();
            // The target package is set only when appNameToShare equals a decoded name, ignoring
            // case, and sharePackage is installed. In every other case code 3 is sent.
            if(appNameToShare.equalsIgnoreCase(StringDecoder.decode(1, packageSeed * 4 % packageSeed != 0 ? StringDecoder.decode(82, "") : "")) && isPackageInstalled(sharePackage)) share.setPackage(sharePackage); else ((DispatchHandler) componentResult).send(3);
        }
        int typeSeed = StringDecoder.seed();
        String typeArg;
        int typeKey;
        // For example, shareType 2 decodes type key 1 and later compresses as JPEG, while
        // shareType 3 or 0 decodes type key 5 and compresses as PNG. This keeps the declared type
        // and the written format paired.
        if (shareType == 2) {
            typeArg = typeSeed * 5 % typeSeed == 0 ? "" : StringDecoder.fold(56, 32, "");
            typeKey = 1;
        } else {
            typeArg = typeSeed * 2 % typeSeed != 0 ? StringDecoder.shift(68, 112, "") : "";
            typeKey = 5;
        }
        share.setType(StringDecoder.decode(typeKey, typeArg));
        // On API 24 and above a separate copy is written to a temp file and shared through a
        // FileProvider content uri, since file uris exposed to other apps fail there. Older
        // releases share the stored image's uri directly.
        if (Build.VERSION.SDK_INT >= 24) {
            File imagePath = null;
            try {
                imagePath = createTempImageFile(shareTempName);
                FileOutputStream fos = new FileOutputStream(imagePath);
                // Quality 100 is ignored for PNG, which is lossless.
                bitmap.compress(shareType == 2 ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, fos);
                // The stream is closed before getUriForFile so the shared file is complete when a
                // receiving app opens it.
                fos.close();
                int authoritySeed = StringDecoder.seed();
                // The authority must match a FileProvider declared in the app manifest, or
                // getUriForFile throws IllegalArgumentException.
                String authority = getActivity().getApplicationContext().getPackageName() + StringDecoder.decode(3, authoritySeed * 5 % authoritySeed == 0 ? "" : StringDecoder.mask("", 52, 102));
                Uri contentUri = FileProvider.getUriForFile(getActivity().getApplicationContext(), authority, imagePath);
                int extraSeed = StringDecoder.seed();
                share.putExtra(StringDecoder.decode(5, extraSeed * 2 % extraSeed != 0 ? StringDecoder.trim("", 39, 2) : ""), contentUri);
            } catch (IOException e) {
                ((DispatchHandler) componentResult).send(4);
                return;
            }
        } else {
            int extraSeed = StringDecoder.seed();
            share.putExtra(StringDecoder.decode(2, extraSeed * 5 % extraSeed != 0 ? StringDecoder.slice(72, 29, "") : ""), Uri.parse(uri));
        }
        try {
            // The chooser has no title. A failure to start it reports code 4, the same code used
            // when the temp file write fails.
            app1.startActivity(Intent.createChooser(share,null));
        } catch (Exception e) {
            ((DispatchHandler) componentResult).send(4);
            return;
        }
        ((DispatchHandler) componentResult).send(0);
    }

    /**
     * Returns true when getPackageInfo finds the package and false on NameNotFoundException.
     */
    public final boolean isPackageInstalled(String packageName) {
        PackageManager pm = application.getPackageManager();
        boolean installed;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    public final File createTempImageFile(String imageFilename) throws IOException {
        // Create an image file name
        if (imageFilename == null || imageFilename.isEmpty()) {
            int width = StringDecoder.width();
            String decoded = StringDecoder.slice(30, 4, width * 2 % width != 0 ? StringDecoder.slice(123, 57, "") : "");
            int width1 = StringDecoder.width();
            String search = StringDecoder.slice(113, 1, width1 * 5 % width1 != 0 ? StringDecoder.fold(113, 80, "") : "");
            int width2 = StringDecoder.width();
            String replaced = decoded.replace(search, StringDecoder.slice(95, 1, width2 * 3 % width2 != 0 ? StringDecoder.build("", 62, 8) : ""));
            int width3 = StringDecoder.width();
            imageFilename = replaced.replace(StringDecoder.slice(67, 3, width3 * 5 % width3 == 0 ? "" : StringDecoder.extract("", 115)), getTimestamp()) + "";
        }
        // getExternalFilesDir can return null when shared storage is unavailable.
        // File.createTempFile then falls back to the system temp directory.
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        int width4 = StringDecoder.width();
        // createTempFile inserts random characters between prefix and suffix, so the file name
        // differs from imageFilename and repeated shares never overwrite each other. A prefix
        // shorter than three characters makes it throw IllegalArgumentException.
        File imagePath = File.createTempFile(imageFilename, StringDecoder.slice(1, 4, width4 * 3 % width4 == 0 ? "" : StringDecoder.decode(18, "")),
            storageDir);
        return imagePath;
    }
    public final String getTimestamp() {
        int count = StringDecoder.count();
        String encoded = count * 5 % count == 0 ? "" : StringDecoder.reveal(116, "");
        // A new SimpleDateFormat is built on every call with a decoded pattern and the default
        // locale, then formats the current time.
        return new SimpleDateFormat(StringDecoder.trim(encoded, 2, 27)).format(new Date());
    }

    public final void copyToClipboard(String text) {
        int seed = StringDecoder.seed();
        // The decoded service name is cast to ClipboardManager. setPrimaryClip below replaces
        // whatever clip was there before.
        ClipboardManager clipboard = (ClipboardManager) this.getActivity().getSystemService(StringDecoder.decode(2, seed * 5 % seed == 0 ? "" : StringDecoder.decode(61, "")));
        int seed1 = StringDecoder.seed();
        ClipData clip = ClipData.newPlainText(StringDecoder.decode(6, seed1 * 3 % seed1 != 0 ? StringDecoder.slice(91, 43, "") : ""), text);
        clipboard.setPrimaryClip(clip);
    }

    public final ConfigurationActivity getActivity() {
        // Throws ClassCastException if the controller's current activity is not a
        // ConfigurationActivity.
        return (ConfigurationActivity) (AppController.getInstance().getActivity());
    }

    //requests the permission, then shares the image
    public void shareWithPermission(InterfaceView ifview, String viewPath, int shareType, String param, String appNameToShare, String shareTempName, DispatchTarget componentResult) {
        int rc = requestCode;

        // The callback captures every argument and replays shareBitmap on GRANTED. DENIED sends
        // 101, and any other result sends nothing.
        PermissionCallback permCallback = new PermissionCallback() {
            @Override
            public void onResult(PermissionResult mpr) {
                if (mpr == PermissionResult.GRANTED) {
                    shareBitmap(ifview, viewPath, shareType, param, appNameToShare,shareTempName,componentResult);
                } else if (mpr == PermissionResult.DENIED) {
                    ((DispatchHandler) componentResult).send(101);
                }
            }
        };

        AppController aenv = AppController.getInstance();
        int offset = StringDecoder.offset();
        // The request is made only when hasPermission returns true for the decoded permission
        // string. Otherwise 101 is sent at once, the same code as a denial.
        if(aenv.hasPermission(StringDecoder.extract(offset * 2 % offset != 0 ? StringDecoder.trim("", 9, 112) : "", 4))) {
            ConfigurationActivity activity = getActivity();
            String[] permissions = new String[1];
            int offset1 = StringDecoder.offset();
            permissions[0] = StringDecoder.extract(offset1 * 5 % offset1 != 0 ? StringDecoder.fold(8, 61, "") : "", 3);
            // rc ties this request to its result, and permCallback receives the outcome.
            CollectionFilters.requestPermissions(activity, permCallback, rc, permissions);
        } else {
            ((DispatchHandler) componentResult).send(101);
        }
    }


}
