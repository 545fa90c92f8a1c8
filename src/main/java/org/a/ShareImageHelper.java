/*
 * Builds a shareable image by choosing a background drawable for the given language, drawing the
 * given text on it in orange, saving the result to the device image store and opening a system
 * share chooser for it. shareImage drives the flow. drawTextOnBitmap measures the text and works
 * out its position, drawText paints it onto a mutable copy of the background, and dipToPx scales
 * the font size by screen density.
 */
package org.a;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;

import com.candymoneyteam.candymoney.R;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class ShareImageHelper {
    public void shareImage(String text, String language) {
        // 加载原始背景图
        Bitmap bg = BitmapFactory.decodeResource(AppActivity.getContext().getResources(), R.drawable.amwayshare);
        // Any language other than "Russian" or "French" keeps the default background decoded
        // above. A null language throws at this switch, because a switch on a String dereferences
        // it.
        switch (language) {
            case "Russian": {
                bg = BitmapFactory.decodeResource(AppActivity.getContext().getResources(), R.drawable.amwayshare_ru);
                break;
            }
            case "French": {
                bg = BitmapFactory.decodeResource(AppActivity.getContext().getResources(), R.drawable.amwayshare_fr);
                break;
            }
        }

        // 将文本绘制到原始背景图上
        Bitmap newbm = drawTextOnBitmap(AppActivity.app, bg, text, 60, Color.parseColor("#F36C08"));

        // 将新的Bitmap转换为Uri
        String stored = MediaStore.Images.Media.insertImage(Cocos2dxHelper.getActivity().getContentResolver(), newbm, null, null);
        // The image store gives null when it can't keep the picture; there is then nothing to share.
        if (stored == null) {
            return;
        }
        Uri uri = Uri.parse(stored);

        // 分享图片的意图
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        // 弹出分享界面
        AppActivity.app.startActivity(Intent.createChooser(intent, "Invite Friends"));
    }


    /**
     * 将文本水平居中绘制到图片上
     */
    private static Bitmap drawTextOnBitmap(Context context, Bitmap bitmap, String text, int dipSize, int color) {
        Paint mTPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTPaint.setColor(color); // 字体颜色
        // The size is in dip, so 60 dip at density 3.0 becomes 180 px.
        mTPaint.setTextSize(dipToPx(context, dipSize));
        Rect bounds = new Rect();
        mTPaint.getTextBounds(text, 0, text.length(), bounds);

        // X centres the text horizontally: a 720 px wide image and 300 px wide text give 210. Y is
        // the text baseline at 35% of image height plus text height: 1000 + 100 gives 385.
        return drawText(context, bitmap, text, mTPaint, bounds,(bitmap.getWidth() - bounds.width()) / 2, (int) ((bitmap.getHeight() + bounds.height()) * 0.35));
    }

    private static Bitmap drawText(Context context, Bitmap bitmap, String text, Paint textPaint ,Rect bounds, int textX, int textY) {
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        // set default bitmap config if none
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);
        textPaint.setDither(true); // 防抖动
        textPaint.setFilterBitmap(true); // 对位图进行滤波处理

        Canvas canvas = new Canvas(bitmap); // 创建画布
        // drawText treats textY as the baseline, so the glyphs sit above that row.
        canvas.drawText(text, textX, textY, textPaint);
        return bitmap;
    }

    private static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 60 × 2.625 = 157.5 becomes
        // 158.
        return (int) (dip * density + 0.5f);
    }
}
