/*
 * Shows a shareable card with a ride's duration, distance and average speed over a background
 * image, lets the user swap that image, and sends a snapshot of the card to another app. start
 * copies the stats and map preview URL into a parcel, and initViews unwraps it, seeds the
 * horizontal image strip with the map preview and formats the stats. Picking a null entry from the
 * strip opens a chooser. The picked photo goes to UCrop, and the crop result is shown and appended
 * to the strip. Sharing renders shareView to an image and opens a share chooser whose outcome is
 * logged in onActivityResult. selectedImage is the state that setImage writes and restoreImage
 * reads.
 */
package life.paxira.app.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import life.paxira.app.R;
import life.paxira.app.data.models.ActivityModel;
import life.paxira.app.data.models.ActivityShareModel;
import life.paxira.app.ui.adapter.ImageAdapter;

import org.parceler.Parcels;
import unnamed.AnalyticsLogger;
import unnamed.BaseActivity;
import unnamed.CropOptionsFactory;
import android.support.v4.content.ContextCompat;
import unnamed.ImagePicker;
import com.bumptech.glide.Glide;
import unnamed.TransitionHelper;
import unnamed.RecyclerHelper;
import unnamed.UnitFormatter;
import unnamed.StoragePermissions;
import unnamed.UriSelectionListener;
import unnamed.ViewUtils;

public class ImageShareActivity extends BaseActivity {

    /**
     * Passed to the image chooser; onActivityResult never compares against it and leaves picker
     * results to ImagePicker.handleActivityResult.
     */
    public static final int REQUEST_ID_IMAGE_PICKER = 0;
    /**
     * Matched in onActivityResult to log whether the share chooser came back with RESULT_OK.
     */
    public static final int REQUEST_ID_SHARE = 5122;

    @BindView(R.id.shareView) View shareView;
    @BindView(R.id.imageView) ImageView shareImageView;
    @BindView(R.id.gradientView) View gradientView;
    @BindView(R.id.txtDuration) TextView txtDuration;
    @BindView(R.id.txtDistance) TextView txtDistance;
    @BindView(R.id.txtAvgSpeed) TextView txtAvgSpeed;
    @BindView(R.id.btnShare) View btnShare;
    @BindView(R.id.selectImage) View selectImage;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    /**
     * Checked by startIntroAnimation and cleared only inside the delayed runnable, after the
     * fade-ins start.
     */
    private boolean introPending = true;

    private ImageAdapter adapter;
    /**
     * Unwrapped from the launching intent in initViews and null before then.
     */
    private ActivityShareModel shareModel;
    /**
     * Last image shown through setImage. It stays null while the map preview is showing, so
     * restoreImage falls back to mapPreviewUrl.
     */
    private Uri selectedImage;

    /**
     * Copies only the three statistics and the map preview URL into the parcel. The
     * "extra_activity" key must match the one initViews reads.
     */
    public static void start(Activity activity, ActivityModel model) {
        Intent intent = new Intent(activity, ImageShareActivity.class);
        ActivityShareModel shareModel = new ActivityShareModel();
        shareModel.statistics.duration = model.statistics.duration;
        shareModel.statistics.distance = model.statistics.distance;
        shareModel.statistics.avgSpeed = model.statistics.avgSpeed;
        shareModel.mapPreviewUrl = model.mapPreviewUrl;
        intent.putExtra("extra_activity", Parcels.wrap(shareModel));
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TransitionHelper.disableActivityTransition(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_share);
        // Must run before initViews, which dereferences every bound view.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        gradientView.setBackground(ViewUtils.makeGradient(ContextCompat.getColor(this, R.color.blackTransparent), 8, Gravity.BOTTOM));
        shareModel = Parcels.unwrap(getIntent().getParcelableExtra("extra_activity"));

        // A non-null uri from the strip replaces the card image at once. A null uri leaves the
        // image alone and opens the chooser under REQUEST_ID_IMAGE_PICKER.
        adapter = new ImageAdapter(ImageShareActivity.this, new UriSelectionListener<Uri>() {
            @Override
            public void onSelected(Uri uri) {
                if (uri != null) {
                    setImage(uri);
                } else {
                    ImagePicker.openChooser(ImageShareActivity.this, getString(R.string.choose_avatar_source), REQUEST_ID_IMAGE_PICKER);
                }
            }
        });

        // The map preview is the strip's first entry, so the user can return to it after choosing
        // a photo.
        adapter.addUri(Uri.parse(shareModel.mapPreviewUrl));

        // Loaded directly rather than through setImage, so selectedImage stays null and
        // restoreImage keeps reloading this URL.
        Glide.with(this).load(shareModel.mapPreviewUrl).into(shareImageView);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        txtDuration.setText(UnitFormatter.getInstance(this).formatDuration(shareModel.statistics.duration));
        txtDistance.setText(UnitFormatter.getInstance(this).formatDistance(shareModel.statistics.distance));
        txtAvgSpeed.setText(UnitFormatter.getInstance(this).formatSpeed(shareModel.statistics.avgSpeed));

        startIntroAnimation();
    }

    /**
     * Reapplies whatever the card should show after a share: the chosen uri if there is one,
     * otherwise the map preview.
     */
    private void restoreImage() {
        if(selectedImage != null) setImage(selectedImage);
        else Glide.with(this).load(shareModel.mapPreviewUrl).into(shareImageView);
    }

    @OnClick(R.id.btnShare)
    void onShareButtonClick(){
       // The click only hands off to StoragePermissions; rendering and sending live in share.
       StoragePermissions.shareWithPermissionCheck(this);
    }

    public void share() {
        // Captures the whole shareView, meaning the image, gradient and stat texts together, as
        // one image and passes its uri on.
        shareImage(ViewUtils.saveViewAsImage(this, shareView));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the permission helper receives the grant results for its own requests.
        StoragePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick(R.id.btn_back)
    void onBack() {
        finishAfterTransition();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful crop is shown and also appended to the strip so it can be picked again
        // later.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            setImage(resultUri);
            adapter.addUri(resultUri);
        }

        // Every result reaches ImagePicker here without a requestCode check, including crop and
        // share results; only its callbacks below act.
        ImagePicker.handleActivityResult(requestCode, resultCode, data, this, new ImagePicker.PickerCallback() {
            @Override
            public void onImagePickerError(Exception e, ImagePicker.ImageSource source, int requestId) {

            }

            @Override
            public void onImagesPicked(List<File> imageFiles, ImagePicker.ImageSource source, int requestId) {
                // Only the first picked file is used. It is both crop source and destination, so
                // the crop overwrites it, and the result returns as UCrop.REQUEST_CROP, handled
                // above.
                Uri croppedUri = Uri.fromFile(imageFiles.get(0));
                UCrop.of(croppedUri, croppedUri)
                        .withOptions(CropOptionsFactory.buildCropOptions(ImageShareActivity.this))
                        .start(ImageShareActivity.this);
            }

            @Override
            public void onCanceled(ImagePicker.ImageSource source, int requestId) {

            }
        });

        // Any result code other than RESULT_OK, including cancel, takes the "not shared" branch.
        if (requestCode == REQUEST_ID_SHARE) {
            if (resultCode == RESULT_OK) {
                AnalyticsLogger.logEvent("shared", "result", "success");
            } else {
                AnalyticsLogger.logEvent("not shared", "result", "success");
            }
        }
    }

    private void startIntroAnimation() {
        if (introPending) {
            // After 300 ms the card fades in and then the share and select buttons fade in,
            // staggered by 24. A second call before the runnable fires would schedule another run,
            // because the flag is cleared only inside it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    TransitionHelper.fadeIn(shareView);
                    List<View> buttonViews = new ArrayList<>();
                    buttonViews.add(btnShare);
                    buttonViews.add(selectImage);
                    TransitionHelper.staggerFadeIn(ImageShareActivity.this, buttonViews, 24);
                    introPending = false;
                }
            }, 300);
        }
    }

    /**
     * Records the uri for restoreImage. Glide is given the application context, so the load
     * follows the application's lifecycle rather than this activity's.
     */
    private void setImage(Uri uri) {
        this.selectedImage = uri;
        Glide.with(getApplicationContext()).load(uri).into(shareImageView);
    }

    /**
     * Started for a result so the outcome arrives under REQUEST_ID_SHARE. restoreImage runs
     * immediately after launch, and the click is logged whatever the outcome.
     */
    private void shareImage(Uri uri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivityForResult(Intent.createChooser(shareIntent, "Share to"), REQUEST_ID_SHARE);
        restoreImage();
        AnalyticsLogger.logEvent("interaction", "button_click", "image_share");
    }

    /**
     * Delegates to RecyclerHelper on the image strip.
     */
    public void addDecoration(RecyclerView.ItemDecoration decoration) {
        RecyclerHelper.addDecoration(recyclerView, decoration);
    }

    /**
     * Delegates removal to RecyclerHelper on the image strip.
     */
    public void removeDecoration() {
        RecyclerHelper.removeDecoration(recyclerView);
    }

    public void onNeverAskAgain() {
        // Intentionally empty.
    }
}
