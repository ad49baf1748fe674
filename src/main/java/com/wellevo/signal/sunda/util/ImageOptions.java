package com.wellevo.signal.sunda.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.wellevo.signal.sunda.R;

import java.io.File;

/**
 * 头像：显示参数，拍照、相册与裁剪（请求码 5001、5002、5003）
 */
public class ImageOptions {

    /**
     * 圆形头像，加载中与失败时显示默认头像
     */
    public static org.xutils.image.ImageOptions displayOptions = new org.xutils.image.ImageOptions.Builder()
            .setCircular(true)
            .setLoadingDrawableId(R.drawable.userinfo_head_img)
            .setFailureDrawableId(R.drawable.userinfo_head_img)
            .build();

    /**
     * 拍照的输出文件
     */
    public static Uri cameraUri;

    /**
     * 裁剪的输出文件，它的字符串作为头像地址保存
     */
    public static Uri cropUri;

    private static Uri fileUri(Activity activity, String name) {
        return Uri.fromFile(new File(activity.getExternalFilesDir(null), name));
    }

    public static void takePhoto(Activity activity) {
        cameraUri = fileUri(activity, "camera.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        activity.startActivityForResult(intent, 5001);
    }

    public static void pickFromAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, 5002);
    }

    /**
     * 裁剪成 1:1 的头像
     */
    public static void cropImage(Activity activity, Uri uri) {
        cropUri = fileUri(activity, "head.jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        activity.startActivityForResult(intent, 5003);
    }
}
