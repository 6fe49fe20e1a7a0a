/*
 * Shows a swipeable pager of zoomable PhotoViews, one per image URL, loaded through the app
 * component's image loader. A tap on any page finishes the host activity. A long press opens a
 * bottom dialog whose middle button fetches the full bitmap with Glide and hands it to saveImage,
 * which writes a JPEG, shows a toast and asks the media scanner to index the file. The host
 * activity in mContext is shared by all of these paths, and it may only be filled in lazily when
 * the first page is built.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eltetor.app.entity.local.HttpContent;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.app.view.dialog.FromDownToUpDialog;
import com.eltetor.mvp.utils.MvpUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PreviewImageAdapter extends PagerAdapter {
    private List<String> imageList;
    /**
     * Host activity used for image loading, Glide requests, the dialog, broadcasts and finishing
     * on tap; the second constructor leaves it null until instantiateItem takes it from the
     * container's context.
     */
    private Activity mContext;
    boolean haveFavorite=true;
    public PreviewImageAdapter(Activity mContext, List<String> imageSource) {
        this.imageList = imageSource;
        this.mContext=mContext;
    }
    public PreviewImageAdapter( List<String> imageSource,boolean haveFavorite) {
        this.imageList = imageSource;
        this.haveFavorite=haveFavorite;
    }
    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat every page as stale on
        // notifyDataSetChanged, so all pages are destroyed and rebuilt from the current imageList.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return imageList == null ? 0 : imageList.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {

        // Only an Activity context is adopted, because the tap handler later calls finish on it.
        if (mContext == null && container.getContext() instanceof Activity) {
            mContext = (Activity) container.getContext();
        }
        PhotoView touchImageView = new PhotoView(container.getContext());
        // With a null or empty list the new view is returned without being added to the container
        // or given listeners.
        if (imageList != null && imageList.size() > 0) {
            // A blank URL leaves the PhotoView empty, but the view is still added with its
            // listeners, so the page keeps its slot.
            if (!EmptyUtil.isEmpty(imageList.get(position))) {
                MvpUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,imageList.get(position),touchImageView,1);
            }

            container.addView(touchImageView, 0, new WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            touchImageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    savePreviewImage(position);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
            touchImageView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float v, float v1) {
                    mContext.finish();
                }
            });
        }

        return touchImageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Only the dialog's middle button acts: it loads the image at this position as a Bitmap
     * through Glide and passes it to saveImage on success, while a failed load falls through to
     * the default handling.
     */
    public void savePreviewImage(final int position) {
        final FromDownToUpDialog fdtuDialog = new FromDownToUpDialog();
        fdtuDialog.setDialogButClickListener(new FromDownToUpDialog.DialogButClickListener() {
            @Override
            public void topButClickListener() {

            }

            @Override
            public void middleButClickListener() {
                Glide.with(mContext).asBitmap().load(imageList.get(position)).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        saveImage(resource);
                    }
                });
            }
        });
        fdtuDialog.show(mContext, null, "保存图片");
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into HttpContent.PICTURE_PATH, creating the
     * directory first. I/O errors are only printed, and the success toast appears only if the file
     * exists afterwards; a null bitmap shows the failure toast instead.
     */
    private void saveImage(Bitmap saveBitmap) {
        if (saveBitmap != null) {

            File file = new File(HttpContent.PICTURE_PATH);
            if (!file.exists()) {
                file.mkdirs();
            }
            // Naming by millisecond time keeps repeated saves from overwriting each other unless
            // two land in the same millisecond.
            String fileName = System.currentTimeMillis() + ".jpg";
            File file1 = new File(file, fileName);

            FileOutputStream outStream = null;

            try {
                outStream = new FileOutputStream(file1);
                saveBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                outStream.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing in finally releases the stream even when compress or flush throws.
                try {
                    if (outStream != null) {
                        outStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (file1.exists()) {
                ToastUtil.showShort("已保存到:" + file.getAbsolutePath().replace(fileName, ""));
            }
            //发送图片到相册
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file1.getPath()))));
        } else {
            ToastUtil.showShort("保存失败，请稍后重试");
        }
    }

}
