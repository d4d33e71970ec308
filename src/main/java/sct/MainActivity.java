/*
 * Builds a photo from stacked layers and lets the user save or share it. Bitmaps from the camera,
 * the gallery, the text dialog or a clicked icon go through setImageResult into setViewResult.
 * That step appends the layer's info to sLayer, its TouchImageView to sViewLayer and the view to
 * sFrame, in the same order, so one index names one layer in all three. The drag-sort list's
 * click, drop and remove listeners change all three together and keep sPositionLayerSelected
 * pointing at the focused layer. The drawer grid shows icons of one category: LoadIconByCategory
 * replaces the list, and scrolling to the end starts LoadMoreDataTask to append more. A
 * connectivity receiver keeps MyConstant.hasInternet current, and both tasks use that flag to
 * choose between the server and the local store.
 */
package sct;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONException;

import sct.adsdialog.AdsDialog;
import sct.iconsuggestion.adapter.IconSuggestionAdapter;
import sct.iconsuggestion.item.CategoryIconInfo;
import sct.iconsuggestion.item.IconInfo;
import sct.iconsuggestion.server.ControlServer;
import sct.layermenu.adapter.LayerAdapter;
import com.mobeta.android.dslv.DragSortListView;
import com.mobeta.android.dslv.DragSortListView.DropListener;
import com.mobeta.android.dslv.DragSortListView.RemoveListener;
import sct.layermenu.items.LayerInfo;
import sct.manager.JSONSharedPreferences;
import sct.manager.PictureManager;
import sct.manager.TouchImageView;
import sct.sphoto.R;
import sct.textbox.DialogTextImage;
import sct.textbox.item.TextInfo;
import sct.tutorial.TutorialActivity;
import sct.util.IntentManager;
import sct.util.MyConstant;
import sct.util.MyConvert;
import sct.util.MyLog;
import sct.util.PermissionCheck;

public class MainActivity extends Activity implements OnClickListener, OnCheckedChangeListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    /**
     * Preference key for the first-use marker. loadData treats an empty value as a first launch:
     * it opens the tutorial and then stores "1", so the tutorial opens only once.
     */
    private static final String FIRST_USE_KEY = "SphotoFistUse";
    /**
     * Preference key that holds "1" or "0" for whether the bottom bar is shown. onCheckedChanged
     * writes it and loadData reads it back.
     */
    private static final String SHOW_FRAME_KEY = "Sphoto_ShowFrame";
    /**
     * Passed as the third argument on every load and save of both keys above.
     */
    private static final String SHOW_FRAME_VALUE = "sct_photo";
    private final String TAG = MainActivity.class.getSimpleName();
    public FrameLayout sFrame;
    /**
     * Layer infos in stacking order. Index i here, index i in sViewLayer and child i of sFrame all
     * describe the same layer.
     */
    public ArrayList<LayerInfo> sLayer;
    /**
     * Layer views, parallel to sLayer. A FrameLayout draws later children over earlier ones, so
     * the last entry is on top.
     */
    public ArrayList<View> sViewLayer;
    public LayerAdapter sLayerAdapter;
    public DragSortListView sDragLayout;
    public ImageView mLayerNavigation;
    /**
     * Remembers whether the user left the layer list open. setViewResult reopens the list for a
     * new layer only while this is true.
     */
    public boolean sShowListLayers = true;
    /**
     * Index into sLayer and sViewLayer of the focused layer. -1 means no layer has been selected
     * yet.
     */
    public int sPositionLayerSelected = -1;
    private ControlServer mControlServer;
    private PictureManager mPictureManager;
    private IconSuggestionAdapter mSuggestionIconAdapter;
    private GridView mGvSuggestionIcon;
    private ArrayList<CategoryIconInfo> mListIconInfo;
    /**
     * Icons shown in the suggestion grid. LoadIconByCategory clears and then replaces this list,
     * and LoadMoreDataTask appends to it.
     */
    private LinkedList<IconInfo> mListCurrentIcon;
    /**
     * Display size in pixels, refreshed by getSizeScreen. onConfigurationChanged uses it as the
     * size of every layer view.
     */
    private int measuredWidth = 0, measuredHeight = 0;
    /**
     * Index into mListIconInfo of the category whose icons are loaded. A category click compares
     * against it, so clicking the same category again does not reload a non-empty list.
     */
    public int sPositionObject = -1;
    private LinearLayout lObjectIcons;
    private LoadIconByCategory mLoadIconByCategory;
    private LoadMoreDataTask mLoadMoreDataTask;
    /**
     * True while a LoadMoreDataTask runs. onScroll checks it so that only one load-more task runs
     * at a time.
     */
    private boolean mCheckLoad = false;
    private IntentFilter mNetworkStateChangedFilter;
    private BroadcastReceiver mNetworkStateIntentReceiver;
    private LinearLayout lBottom;
    //options when running app
    private CheckBox mCheckShowFrame;
    /**
     * Dialog shown while a clicked icon downloads. A new download closes any previous dialog
     * before showing its own.
     */
    private ProgressDialog mLoadSuggestionIconClickedProgress;
    private ProgressBar mLoadSuggestionDefaultProgress;
    private IntentManager mIntentManager;
    /**
     * Item count at the last end-of-list trigger. Resetting it to 0 on a category change lets the
     * end of the new list trigger a load again.
     */
    private int totalItemCountOld = 0;
    private AdsDialog mAdsDialog = null;

    /**
     * Row click: marks the clicked row with check 1 and every other row with 0, then gives touch
     * focus to that layer alone.
     */
    private final OnItemClickListener onClick = new OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            sPositionLayerSelected = position;

            for (int i = 0; i < sLayer.size(); i++) {
                if (i == sPositionLayerSelected) {
                    sLayer.get(i).setCheck(1);
                } else {
                    sLayer.get(i).setCheck(0);
                }
            }

            sLayerAdapter.notifyDataSetChanged();
            setFocusLayer(sPositionLayerSelected);
        }

    };

    /**
     * Row drag: moves the layer in the adapter and in sViewLayer, then rebuilds sFrame so the
     * drawing order follows the list.
     */
    private final DropListener onDrop = new DropListener() {

        @Override
        public void drop(int from, int to) {
            // Dropping a row back where it started changes nothing and leaves the picture marked
            // as saved.
            if (from != to) {

                sPositionLayerSelected = to;

                // The move is done as remove then insert at the target. For rows A,B,C dragged
                // from 0 to 2, the order becomes B,C,A.
                LayerInfo item = sLayerAdapter.getItem(from);

                sLayerAdapter.remove(item);
                sLayerAdapter.insert(to, item);

                // The check flags are compared by layer id, not by position, so the moved layer
                // keeps its flag even though its index changed.
                sLayer.get(sPositionLayerSelected).setCheck(1);
                for (int i = 0; i < sLayer.size(); i++) {
                    if (sLayer.get(i).getId() != sLayer.get(sPositionLayerSelected).getId()) {
                        sLayer.get(i).setCheck(0);
                    }
                }

                sLayerAdapter.notifyDataSetChanged();

                // Keeps the list's own checked-row state in step with the moved row.
                sDragLayout.moveCheckState(from, to);

                // The same move is applied to the views. Re-adding every view to sFrame then puts
                // the dragged layer at its new depth: in the A,B,C example, A ends up drawn on
                // top.
                View v = sViewLayer.get(from);
                sViewLayer.remove(v);
                sViewLayer.add(to, v);

                sFrame.removeAllViews();
                for (View view : sViewLayer) {
                    sFrame.addView(view);
                }

                setFocusLayer(to);
                sImageSaved = false;
            }
        }
    };

    /**
     * Row swipe or removal: drops the layer from the adapter, the list's check state and
     * sViewLayer, then rebuilds sFrame from the remaining views.
     */
    private final RemoveListener onRemove = new RemoveListener() {

        @Override
        public void remove(int which) {
            LayerInfo item = sLayerAdapter.getItem(which);
            sLayerAdapter.remove(item);
            sDragLayout.removeCheckState(which);
            sLayerAdapter.notifyDataSetChanged();

            sViewLayer.remove(which);

            sFrame.removeAllViews();
            for (View view : sViewLayer) {
                sFrame.addView(view);
            }

            // A removed row above the selected layer moves that layer up one place.
            if (which < sPositionLayerSelected) {
                sPositionLayerSelected--;
            }
            // With layers left, the selection moves to the nearest valid index. For three layers
            // with index 2 selected and row 2 removed, the index stays 2, which equals the new
            // size 2, so layer 1 is selected. If row 0 is removed instead, the index drops to 1
            // and layer 1 stays selected.
            if (sViewLayer.size() > 0) {
                if (sPositionLayerSelected == sViewLayer.size()) {
                    setClickLayout(sPositionLayerSelected - 1);
                } else {
                    setClickLayout(sPositionLayerSelected);
                }
            }
            sImageSaved = false;
        }

    };
    public LinearLayout sMenu;
    public LinearLayout mSave;
    public LinearLayout mShare;
    public LinearLayout mTutorial;
    public String sNameImageSaved;
    /**
     * True until something changes the picture. Adding, moving or removing a layer sets it false,
     * and the back key then asks to save before leaving.
     */
    public boolean sImageSaved = true;
    /**
     * Read as the source of a camera result. A gallery result overwrites it with the picked item's
     * URI.
     */
    public Uri sImageCaptureUri = null;
    /**
     * Last bitmap returned by an editor. LAYER_EDITOR puts it into the selected layer, and
     * IMAGE_EDITOR saves it directly.
     */
    public Bitmap sPicChanged = null;
    /**
     * Category type sent to the server and the store. It is -1 until loadData sets it to 11, the
     * type of the first category in mListIconInfo.
     */
    private int mCurrentIconType = -1;
    /**
     * Next layer id. It only ever grows, so the id-based check updates never match two layers.
     */
    private int mNextLayerId = 0;

    /**
     * Request codes for onActivityResult. The permission codes below are matched separately in
     * onRequestPermissionsResult, so the shared value 0 does not clash.
     */
    public static final int CAMERA_CODE = 0;
    public static final int GALLERY_CODE = 2;
    public static final int LAYER_EDITOR = 3;
    public static final int IMAGE_EDITOR = 4;
    public static final int PERMISSIONS_REQUEST_CAMERA = 1;
    public static final int PERMISSIONS_REQUEST_WRITE_STORAGE = 0;
    /**
     * Save state application
     */
    @Override
    public void onSaveInstanceState(Bundle savedState) {

        // Only the layer infos and the category list go into the bundle. The layer views are not
        // stored here.
        super.onSaveInstanceState(savedState);

        /** Save the valude view layer (frame) */
        savedState.putParcelableArrayList("stateViewLayer", sLayer);
        savedState.putParcelableArrayList("stateListIconInfo", mListIconInfo);
    }
    ////////////////////////////////////////////////////////////

	/** {@inheritDoc} */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Setup order: the drawer, then any saved lists, then managers and the ad dialog.
    	// mListCurrentIcon must exist before onInit, because onInit builds the grid adapter over
    	// it.
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //add action navigation drawer menu
        initialDrawerLayout();

        try {
            //get value saved will reload if it has stored data
            if (savedInstanceState != null) {
                if (savedInstanceState.containsKey("stateViewLayer")) {
                    sLayer = savedInstanceState.getParcelableArrayList("stateViewLayer");
                    savedInstanceState.remove("stateViewLayer");
                }
                if (savedInstanceState.containsKey("stateListIconInfo")) {
                    mListIconInfo = savedInstanceState.getParcelableArrayList("stateListIconInfo");
                    savedInstanceState.remove("stateListIconInfo");
                }
            }
            mPictureManager = new PictureManager();
            mControlServer = new ControlServer(this);

            mListCurrentIcon = new LinkedList<>();
            mAdsDialog = new AdsDialog(this);
            //Check network for loading icon
            checkNetwork();
            // initialize views and load data
            onInit();
            // check direct from photo, once the frame has its size
            sFrame.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        PictureManager.setImageViaShare(MainActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            //Ads
            InterstitialAd interAd = new InterstitialAd(this);
            interAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
            AdRequest adRequest = new AdRequest.Builder().build();
            interAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initialDrawerLayout() {
        //add action navigation drawer menu
        DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle gets a freshly created Toolbar that is not placed in the layout.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, new Toolbar(this),
                R.string.app_name, R.string.app_name);

        mDrawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
    }
    //////////////////////////////////////////////////////////////////////////

    /**
     * Finds the views, sets up the adapters and listeners, then loads the data
     *
     * @return true when initialization completed
     */
    private boolean onInit() {
        // The steps depend on each other: lObjectIcons must be found before initListIconCategory
        // adds buttons to it, and loadData runs last because it uses the adapters, lBottom and the
        // checkbox. Any exception is printed and reported as false, and onCreate ignores the
        // return value.
        try {
            sDragLayout = (DragSortListView) findViewById(R.id.lLayer);
            mLayerNavigation = (ImageView) findViewById(R.id.layer_navigation);
            sFrame = (FrameLayout) findViewById(R.id.frame);
            mGvSuggestionIcon = (GridView) findViewById(R.id.gvIcon);
            mLoadSuggestionDefaultProgress = (ProgressBar) findViewById(R.id.load_more_progressBar);
            //checkbox for show frame
            mCheckShowFrame = (CheckBox) findViewById(R.id.checkShowFrame);
            //Menu Photo
            sMenu = (LinearLayout) findViewById(R.id.lMenu);
            mSave = (LinearLayout) findViewById(R.id.lSave);
            mTutorial = (LinearLayout) findViewById(R.id.lTutorial);
            mShare = (LinearLayout) findViewById(R.id.lShare);
            //bottom
            lBottom = (LinearLayout) findViewById(R.id.lBottom);
            //button
            final ImageView mAddCollection = (ImageView) findViewById(R.id.iAddCollection);
            final ImageView addTextView = (ImageView) findViewById(R.id.iAddText);
            ImageView btnMenu = (ImageView) findViewById(R.id.iButtonMenu);
            lObjectIcons = (LinearLayout) findViewById(R.id.lObjectIcons);
            //init adapter
            mSuggestionIconAdapter = new IconSuggestionAdapter(this, mListCurrentIcon);
            mGvSuggestionIcon.setAdapter(mSuggestionIconAdapter);
            //create intent manager
            mIntentManager = new IntentManager();
            //create list layer
            sLayer = new ArrayList<>();
            sViewLayer = new ArrayList<>();
            initListIconCategory();

            sLayerAdapter = new LayerAdapter(this, sLayer);
            sDragLayout.setAdapter(sLayerAdapter);
            sDragLayout.setOnItemClickListener(onClick);
            sDragLayout.setDropListener(onDrop);
            sDragLayout.setRemoveListener(onRemove);

            getSizeScreen();

            mCheckShowFrame.setOnCheckedChangeListener(this);
            btnMenu.setOnClickListener(this);
            addTextView.setOnClickListener(this);
            mSave.setOnClickListener(this);
            mTutorial.setOnClickListener(this);
            mShare.setOnClickListener(this);
            mAddCollection.setOnClickListener(this);
            sFrame.setOnClickListener(this);
            mLayerNavigation.setOnClickListener(this);

            loadData();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    //get size screen
    public void getSizeScreen() {
        Point size = new Point();
        // Fills size with the default display's width and height in pixels.
        getWindowManager().getDefaultDisplay().getSize(size);
        measuredWidth = size.x;
        measuredHeight = size.y;
    }

    /**
     * Applies the saved settings and starts loading the icons
     */
    public void loadData() throws JSONException {
        // Any missing value comes back as an empty string, which marks a first launch. The equals
        // and length tests are the same test.
        String mData = JSONSharedPreferences.loadValue(this, FIRST_USE_KEY, SHOW_FRAME_VALUE);
        if (mData.equals("") || mData.length() == 0) {
            //show guide
            startActivity(new Intent(this, TutorialActivity.class));
            JSONSharedPreferences.saveValue(this, FIRST_USE_KEY, SHOW_FRAME_VALUE, "1");
        }
        //show frame salve value
        String frameValue = JSONSharedPreferences.loadValue(this, SHOW_FRAME_KEY, SHOW_FRAME_VALUE);
        // A missing value or "1" shows the bottom bar. Any other stored value, including "0",
        // hides it.
        if (frameValue.equals("") || frameValue.length() == 0 || frameValue.equals("1")) {
            lBottom.setVisibility(View.VISIBLE);
            mCheckShowFrame.setText(getResources().getString(R.string.string_menu_hide_frame));
            // The checkbox listener is already attached, so this may call onCheckedChanged. Its
            // visibility guards find lBottom already in the requested state, so nothing is saved
            // again; it only closes the drawer, which is opened again below.
            mCheckShowFrame.setChecked(true);
        } else {
            lBottom.setVisibility(View.GONE);
            mCheckShowFrame.setText(getResources().getString(R.string.string_menu_show_frame));
            mCheckShowFrame.setChecked(false);
        }
        //loading adapter
        mGvSuggestionIcon.setOnScrollListener(this);
        mGvSuggestionIcon.setOnItemClickListener(this);
        totalItemCountOld = 0;
        // Starts with the first category, which initListIconCategory marks as selected. This
        // matches sPositionObject being set to 0 just below.
        mCurrentIconType = 11;
        mLoadIconByCategory = new LoadIconByCategory();
        mLoadIconByCategory.execute();
        // load first data
        sPositionObject = 0;
        //show drawer
        showHideDrawerMenu(true);

        // If the user denies this, onRequestPermissionsResult finishes the activity.
        PermissionCheck.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, PERMISSIONS_REQUEST_WRITE_STORAGE);
    }

    //code for network
    private void checkNetwork() {
        try {
            mNetworkStateChangedFilter = new IntentFilter();
            mNetworkStateChangedFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            mNetworkStateIntentReceiver = new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                        MyConstant.hasInternet = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
                    }
                }
            };
            registerReceiver(mNetworkStateIntentReceiver, mNetworkStateChangedFilter);
        } catch (Exception e) {
            MyLog.logError("checkNetwork", e.toString(), MainActivity.class);
        }
    }
    //end netWork

    /**
     * Builds the icon categories (image, type, selected) and their buttons
     */
    private void initListIconCategory() {
        // Each entry is (drawable, type sent to the server, selected flag), with only the first
        // entry selected. The list order is the button order, and an entry's index is the value
        // kept in sPositionObject.
        mListIconInfo = new ArrayList<>();
        mListIconInfo.add(new CategoryIconInfo(R.drawable.ic_frame, 11, 1));
        mListIconInfo.add(new CategoryIconInfo(R.drawable.ic_background_frame, 1, 0));
        mListIconInfo.add(new CategoryIconInfo(R.drawable.ic_e5, 6, 0));
        mListIconInfo.add(new CategoryIconInfo(R.drawable.ic_e, 3, 0));
        mListIconInfo.add(new CategoryIconInfo(R.drawable.ic_e10, 4, 0));
        mListIconInfo.add(new CategoryIconInfo(R.drawable.ic_e8, 8, 0));
        mListIconInfo.add(new CategoryIconInfo(R.drawable.ic_e9, 9, 0));
        mListIconInfo.add(new CategoryIconInfo(R.drawable.ic_glass, 12, 0));
        mListIconInfo.add(new CategoryIconInfo(R.drawable.ic_hat, 14, 0));
        mListIconInfo.add(new CategoryIconInfo(R.drawable.ic_other, 17, 0));
        mListIconInfo.add(new CategoryIconInfo(R.drawable.ic_eye, 10, 0));
        mListIconInfo.add(new CategoryIconInfo(R.drawable.ic_hair, 13, 0));
        mListIconInfo.add(new CategoryIconInfo(R.drawable.ic_mouth, 15, 0));
        mListIconInfo.add(new CategoryIconInfo(R.drawable.ic_nose, 16, 0));
        mListIconInfo.add(new CategoryIconInfo(R.drawable.ic_beard, 2, 0));
        for (CategoryIconInfo icon : mListIconInfo) {
            lObjectIcons.addView(initAdapterCategoryIcon(icon.getImage()));
        }
    }

    /**
     * Wraps a 48dp category button with 5dp margins in a centered LinearLayout. The click handler
     * finds its category by drawable id, so each drawable should appear only once in
     * mListIconInfo; if it appeared twice, the last match would win.
     */
    private View initAdapterCategoryIcon(final int imageId) {
        LinearLayout linearLayout = new LinearLayout(getApplicationContext());
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setGravity(Gravity.CENTER);

        ImageView categoryIcon = new ImageView(getApplicationContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) MyConvert.convertDpToPixel(48, MainActivity.this),
                (int) MyConvert.convertDpToPixel(48, MainActivity.this));
        int margin = (int) MyConvert.convertDpToPixel(5, MainActivity.this);
        layoutParams.setMargins(margin, margin, margin, margin);
        categoryIcon.setLayoutParams(layoutParams);
        categoryIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        categoryIcon.setImageDrawable(getResources().getDrawable(imageId));
        categoryIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_control_select));
        linearLayout.addView(categoryIcon);

        // The click toggles the drawer. If the drawer is open, it only closes. If it is closed, it
        // opens, and the icons reload only when another category was chosen or the current list is
        // empty.
        categoryIcon.setOnClickListener(v -> {
            int selected = -1;
            for (int i = 0; i < mListIconInfo.size(); i++) {
                if (mListIconInfo.get(i).getImage() == imageId) {
                    mListIconInfo.get(i).setSelected(1);
                    selected = i;
                } else {
                    mListIconInfo.get(i).setSelected(0);
                }
            }
            if (drawerMenuIsShown()) {
                showHideDrawerMenu(false);
            } else {
                showHideDrawerMenu(true);
                if (sPositionObject != selected || mListCurrentIcon == null || mListCurrentIcon.size() == 0) {
                    totalItemCountOld = 0;
                    mCurrentIconType = mListIconInfo.get(selected).getType();
                    // A running category load is cancelled first, so it cannot fill the grid with
                    // the previous category's icons after the new load starts.
                    if (mLoadIconByCategory != null && !mLoadIconByCategory.isCancelled()) {
                        mLoadIconByCategory.cancel(true);
                    }
                    mLoadIconByCategory = new LoadIconByCategory();
                    mLoadIconByCategory.execute();
                    sImageSaved = false;
                    sPositionObject = selected;
                }
            }
        });
        return linearLayout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != RESULT_OK) {
            return;
        }

        try {
            if (requestCode == CAMERA_CODE && sImageCaptureUri != null) {
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), sImageCaptureUri);
                    setImageResult(bitmap, true, true, false);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == GALLERY_CODE && intent != null) {
                sImageCaptureUri = intent.getData();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), sImageCaptureUri);
                    setImageResult(bitmap, true, true, false);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else if ((requestCode == LAYER_EDITOR || requestCode == IMAGE_EDITOR) && intent != null) {
                Uri imageUri = intent.getParcelableExtra("extra-output-uri");
                Bundle bundle = intent.getExtras();
                // Editor results count only when the "bitmap-changed" extra is true and an output
                // URI is present.
                if (bundle != null && imageUri != null && bundle.getBoolean("bitmap-changed")) {
                    sPicChanged = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    if (requestCode == LAYER_EDITOR) {
                        if (sPicChanged != null) {
                            ((TouchImageView) sViewLayer.get(sPositionLayerSelected)).setImageBitmap(sPicChanged);
                            sLayerAdapter.notifyDataSetChanged();
                            sImageSaved = false;
                        }

                    } else {
                        sImageSaved = false;
                        sImageSaved = mPictureManager.saveBitmap(this, sPicChanged, false, true);
                    }
                }
            }
            // Any OK result, including one with no usable data, leaves the picture marked unsaved.
            sImageSaved = false;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult requestCode= " + requestCode);
        // An empty result array (a cancelled request) or a denial of either permission finishes
        // the activity. Other request codes fall through to the error log.
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CAMERA: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    finish();
                }
                return;
            }
            case PERMISSIONS_REQUEST_WRITE_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    finish();
                }
                return;
            }
        }
        Log.e(TAG, "onRequestPermissionsResult, requestCode not found: " + requestCode);
    }

    /**
     * Adds a bitmap as a new layer on the frame
     *
     * @param bitmap   : image from camera, gallery, text or icon
     * @param overlap  : passed to TouchImageView.setImage
     * @param isObject : passed to TouchImageView.setImage
     * @param isFrame  : TRUE: the new layer and the selected layer cannot be touched
     * @return info of the new layer
     */
    public LayerInfo setImageResult(Bitmap bitmap, boolean overlap, boolean isObject,
                                    boolean isFrame) {
        //Create TouchImageView
        TouchImageView mImageView = new TouchImageView(this);
        // The new view is sized to sFrame's current width and height. overlap and isObject are
        // passed straight to TouchImageView.setImage.
        mImageView.setImage(bitmap, sFrame.getWidth(), sFrame.getHeight(), overlap, isObject);
        // A frame layer is locked, and so is the layer that was selected before it. For a
        // non-frame layer, the new view is touchable and the older layers' touch state is left as
        // it was.
        if (isFrame) {
            mImageView.setTouchEnable(false);
            mImageView.setClickable(false);
            if (sPositionLayerSelected != -1 && sViewLayer.size() > 0) {
                sViewLayer.get(sPositionLayerSelected).setClickable(false);
                ((TouchImageView) sViewLayer.get(sPositionLayerSelected)).setTouchEnable(false);
            }
        } else {
            mImageView.setTouchEnable(true);
            mImageView.setClickable(true);
        }

        // Each new layer takes the next id, so ids stay unique after layers are removed.
        LayerInfo mLayerInfo = new LayerInfo(mNextLayerId++, 1, 1, bitmap);
        mLayerInfo.setIsFrame(isFrame);
        return setViewResult(mImageView, mLayerInfo);
    }

    /**
     * Shows a new layer on the frame and keeps its values
     *
     * @param mImageView  : TouchImageView
     * @param mLayerInfo: info of the layer
     * @return mLayerInfo
     */
    private LayerInfo setViewResult(View mImageView, LayerInfo mLayerInfo) {
        // Add value to LayerInfo
        sLayer.add(mLayerInfo);
        // add View to ArrayList<View> to manager
        sViewLayer.add(mImageView);

        // add View to final FrameLayout
        sFrame.addView(mImageView);

        for (int j = 0; j < sLayer.size(); j++) {
            if (sLayer.get(j).getId() != mLayerInfo.getId()) {
                sLayer.get(j).setCheck(0);
            } else {
                sPositionLayerSelected = j;
            }
        }

        sLayerAdapter.notifyDataSetChanged();

        // The list is reopened for the new layer only if the user has not hidden it with the
        // navigation button.
        if (sShowListLayers) {
            sDragLayout.setVisibility(View.VISIBLE);
            mLayerNavigation.setImageResource(R.drawable.navigation_down);
        }
        sImageSaved = false;

        return mLayerInfo;
    }

    /**
     * Enables touch only for the given layer; frame layers stay locked
     *
     * @param idLayer position of the layer
     */
    private void setFocusLayer(int idLayer) {

        // Locks every layer except idLayer, and locks that one too if it is a frame. For -1, no
        // index matches and sLayer is never read, so every layer ends up locked.
        for (int j = 0; j < sViewLayer.size(); j++) {

            TouchImageView mImageView = (TouchImageView) sViewLayer.get(j);

            if (j == idLayer && !sLayer.get(idLayer).getIsFrame()) {
                mImageView.setClickable(true);
                mImageView.setTouchEnable(true);
            } else {
                mImageView.setClickable(false);
                mImageView.setTouchEnable(false);
            }
        }
    }

    /**
     * Selects a layer and gives it the focus
     *
     * @param idLayer: position of a Layer
     */
    private void setClickLayout(int idLayer) {

        // idLayer must be a valid index. It selects that layer by id, refreshes the list and then
        // gives it the only touch focus.
        sPositionLayerSelected = idLayer;
        sLayer.get(sPositionLayerSelected).setCheck(1);

        for (int i = 0; i < sLayer.size(); i++) {
            if (sLayer.get(i).getId() != sLayer.get(sPositionLayerSelected).getId()) {
                sLayer.get(i).setCheck(0);
            }
        }

        if (sLayerAdapter != null) {
            sLayerAdapter.notifyDataSetChanged();
        }

        setFocusLayer(sPositionLayerSelected);
    }

	/*
     * (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // The menu key closes the drawer and toggles the popup menu, and the key is always
        // reported as handled.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // make sure that drawerMenu is not show
            showHideDrawerMenu(false);
            if (sMenu.getVisibility() == View.VISIBLE) {
                sMenu.setVisibility(View.GONE);
            } else {
                sMenu.setVisibility(View.VISIBLE);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            // Back closes the drawer first, then the menu; then, while the picture is unsaved, it
            // shows the save dialog and stays. A saved (or declined) picture leaves as usual.
            if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                mDrawerLayout.closeDrawer(Gravity.START);
                return true;
            } else {
                if (sMenu.getVisibility() == View.VISIBLE) {
                    sMenu.setVisibility(View.GONE);
                    return true;
                }
                if (!sImageSaved) {
                    showPictureSaveOptionDialog();
                    return true;
                }
            }
        }

        return super.onKeyDown(keyCode, msg);
    }

    /**
     * Running now
     */
    @Override
    protected void onResume() {
        // The receiver is created in checkNetwork, so it is registered again on every resume.
        if (mNetworkStateIntentReceiver != null && mNetworkStateChangedFilter != null) {
            registerReceiver(mNetworkStateIntentReceiver, mNetworkStateChangedFilter);
        }
        super.onResume();
    }
    ////////////////////////////////////////////////////////////

    /**
     * Handle orientation changes
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Android calls this only for configuration changes the activity handles itself. Every
        // layer is re-added with the new display size as its layout size, in the same order, so
        // the stacking does not change.
        getSizeScreen();
        sFrame.removeAllViews();
        FrameLayout.LayoutParams mlayoutParams = new FrameLayout.LayoutParams(measuredWidth, measuredHeight);
        for (View v : sViewLayer) {
            v.setLayoutParams(mlayoutParams);
            sFrame.addView(v);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        //stop TaskLoad suggesstionIcon
        if (mLoadSuggestionIconClickedProgress != null) {
            if (mLoadSuggestionIconClickedProgress.isShowing()) {
                mLoadSuggestionIconClickedProgress.cancel();
            }
            mLoadSuggestionIconClickedProgress = null;
        }
        if (mLoadMoreDataTask != null) {
            if (!mLoadMoreDataTask.isCancelled()) {
                mLoadMoreDataTask.cancel(true);
            }
            mLoadMoreDataTask = null;
        }
        //disconnect networkState
        if (mNetworkStateIntentReceiver != null) {
            unregisterReceiver(mNetworkStateIntentReceiver);
        }
        if (mAdsDialog != null) {
            mAdsDialog.dismissDialog();
            mAdsDialog = null;
        }
        super.onDestroy();
    }

    /**
     * show drawerMenu
     *
     * @param show true to open the drawer, false to close it
     */
    public void showHideDrawerMenu(boolean show) {
        DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // false closes the drawer only if it is open. true calls openDrawer even when the drawer
        // is already open.
        if (drawerMenuIsShown() && !show) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else if (show) {
            mDrawerLayout.openDrawer(Gravity.START);
        }
    }

    /**
     * check is drawerMenu showed
     */
    private boolean drawerMenuIsShown() {
        DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        return mDrawerLayout.isDrawerOpen(Gravity.START);
    }

    /**
     * atLeastOneLayerIsShown show
     */
    private boolean atLeastOneLayerIsShown() {
        // Stops at the first layer whose status is 1. With no layers it returns false, so save and
        // share report that nothing changed.
        boolean showed = false;
        for (int i = 0; i < sLayer.size(); i++) {
            if (sLayer.get(i).getStatus() == 1) {
                showed = true;
                break;
            }
        }
        return showed;
    }

    /**
     * Handles button clicks
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iButtonMenu:
                if (sMenu.getVisibility() == View.VISIBLE) {
                    sMenu.setVisibility(View.GONE);
                } else {
                    sMenu.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.lSave:
                showPictureSaveOptionDialog();
                sMenu.setVisibility(View.GONE);
                break;

            case R.id.iAddCollection:
                PictureManager.showDialogCamera(this);
                showHideDrawerMenu(false);
                break;


            case R.id.iAddText:
                // The dialog's background bitmap is not kept: TextInfo is built with null in its
                // place.
                DialogTextImage.ReadyListener listener = (Bitmap bitmap, String textContent, Bitmap background,
                                                          int color, String typeFace, float textSize, float shadow,
                                                          int gravity) -> {
                    TextInfo textInfo = new TextInfo(
                            textContent, null, color, typeFace,
                            textSize, shadow, gravity);

                    addTextToFrame(bitmap, textInfo);
                };
                DialogTextImage mDialogTextImage = new DialogTextImage(this, listener);
                mDialogTextImage.showDialog();
                showHideDrawerMenu(false);
                break;

            // The frame has a click listener, but a click on it does nothing.
            case R.id.frame:
                break;

            case R.id.layer_navigation:

                // The list opens only when there are layers; otherwise a toast asks the user to
                // add one. Hiding the list clears sShowListLayers, so new layers no longer reopen
                // it.
                if (sDragLayout.getVisibility() == View.GONE) {
                    if (sLayer.size() > 0) {
                        sShowListLayers = true;
                        sDragLayout.setVisibility(View.VISIBLE);
                        mLayerNavigation.setImageResource(R.drawable.navigation_down);
                    } else {
                        Toast.makeText(this,
                                getResources().getString(R.string.sAddNewFrames),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    sShowListLayers = false;
                    sDragLayout.setVisibility(View.GONE);
                    mLayerNavigation.setImageResource(R.drawable.navigation_up);
                }
                break;

            case R.id.lTutorial:
                startActivity(new Intent(this, TutorialActivity.class));
                sMenu.setVisibility(View.GONE);
                break;

            case R.id.lShare:
                // Sharing needs a connection and at least one layer with status 1. The combined
                // frame bitmap is kept in MyConstant.bmSource and passed through
                // PictureManager.clipTransparent before sharing.
                if (MyConstant.hasInternet) {
                    if (sLayer.size() > 0 && atLeastOneLayerIsShown()) {
                        MyConstant.bmSource = PictureManager.combineProgress(sFrame);
                        if (MyConstant.bmSource != null) {
                            mIntentManager.shareImageApp(this, this.getString(R.string.app_name),
                                    "", PictureManager.clipTransparent(MyConstant.bmSource), "Share this picture via");
                        }
                    } else {
                        Toast.makeText(this, this.getText(R.string.sNoChange),
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, this.getText(R.string.sConnectionInternet),
                            Toast.LENGTH_LONG).show();
                }
                sMenu.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Handles a change of the menu's show-frame checkbox
     */
    @Override
    public void onCheckedChanged(CompoundButton mButtonView,
                                 boolean checkValue) {
        // The visibility guards make sure a preference write happens only on a real change. The
        // stored "1" or "0" is what loadData reads on the next start.
        if (mButtonView.getId() == mCheckShowFrame.getId()) {

            if (checkValue) {
                if (lBottom.getVisibility() == View.GONE) {
                    lBottom.setVisibility(View.VISIBLE);
                    //saveValue frame when checked
                    JSONSharedPreferences.saveValue(this, SHOW_FRAME_KEY, SHOW_FRAME_VALUE, "1");
                    mCheckShowFrame.setText(getResources().getString(R.string.string_menu_hide_frame));
                }
            } else {
                if (lBottom.getVisibility() == View.VISIBLE) {
                    lBottom.setVisibility(View.GONE);
                    //saveValue frame when unchecked
                    JSONSharedPreferences.saveValue(this, SHOW_FRAME_KEY, SHOW_FRAME_VALUE, "0");
                    mCheckShowFrame.setText(getResources().getString(R.string.string_menu_show_frame));
                }
            }
            showHideDrawerMenu(false);
        }
    }

    /**
     * Hides the menu when touching outside of it
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch outside sMenu's on-screen rectangle while the menu is visible hides it and
        // consumes the event, so the touch does not reach the views below. All other touches are
        // dispatched as usual.
        float x = ev.getX();
        float y = ev.getY();
        int[] coordinate = new int[2];
        sMenu.getLocationOnScreen(coordinate);
        if (x < coordinate[0]
                || x > coordinate[0] + sMenu.getWidth()
                || y < coordinate[1]
                || y > coordinate[1] + sMenu.getHeight()) {
            if (sMenu.getVisibility() == View.VISIBLE) {
                sMenu.setVisibility(View.GONE);
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    ////////////////////////////////////////////////////////////

    private void showPictureSaveOptionDialog() {
        // There are three callbacks: save, decline and open the store. Declining marks the picture
        // as saved, so the next back press leaves the app.
        mAdsDialog.showMenuItem(sImageSaved,
                v -> {
                    //Check that at least one layer is shown
                    if (sLayer.size() > 0 && atLeastOneLayerIsShown()) {
                        Dialog adsView = mAdsDialog.getAdsView();
                        RadioGroup radioGroup = (RadioGroup) adsView.findViewById(R.id.rgPictureSaveOption);
                        TextView etWidth = (TextView) adsView.findViewById(R.id.etWidth);
                        TextView etHeight = (TextView) adsView.findViewById(R.id.etHeight);
                        boolean isSavePng = radioGroup.getCheckedRadioButtonId() == R.id.rbPNG;

                        Bitmap bitmap = null;
                        String width = etWidth.getText().toString();
                        String height = etHeight.getText().toString();
                        // Both fields filled means the combined bitmap is resized. Both empty
                        // means it is saved at its own size. Exactly one filled, such as width
                        // "800" and an empty height, shows a toast, saves nothing and keeps the
                        // dialog open.
                        if (width.length() > 0 && height.length() > 0) {
                            try {
                                bitmap = PictureManager.getResizedBitmap(PictureManager.
                                        combineProgress(sFrame), Integer.valueOf(width), Integer.valueOf(height));
                            } catch (Exception e) {
                                Toast.makeText(this, "Error can not save image: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else if (width.length() == 0 && height.length() == 0) {
                            bitmap = PictureManager.combineProgress(sFrame);
                        } else {
                            Toast.makeText(this, this.getString(R.string.str_notify_picture_width_height_blank),
                                    Toast.LENGTH_SHORT).show();
                        }

                        if (bitmap != null) {
                            sImageSaved = mPictureManager.saveBitmap(this, bitmap, true, isSavePng);
                            mAdsDialog.dismissDialog();
                        }
                    } else {
                        Toast.makeText(this, this.getText(R.string.sNoChange),
                                Toast.LENGTH_LONG).show();
                        mAdsDialog.dismissDialog();
                    }
                },
                v -> {
                    sImageSaved = true;
                    mAdsDialog.dismissDialog();
                },
                v -> mAdsDialog.showStore(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
    }
    ////////////////////////////////////////////////////////////


    public void addTextToFrame(Bitmap bitmap, TextInfo textInfo) {
        // A null bitmap adds nothing. Text is added as a touchable object layer with overlap
        // false.
        if (bitmap != null) {
            LayerInfo mLayerInfo = setImageResult(bitmap, false, true, false);
            // Text layers keep their text settings, the gravity chosen in the dialog included.
            mLayerInfo.setTextInfo(new TextInfo(
                    textInfo.getTextContent(), textInfo.getBackground(), textInfo.getColor(), textInfo.getTypeFace(),
                    textInfo.getTextSize(), textInfo.getShadow(), textInfo.getGravity()));
        }
    }
    ////////////////////////////////////////////////////////////

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // A load is triggered when the last item is visible and the count differs from the last
        // trigger. For example, with 20 items, first visible 12 and 8 visible, 12+8=20; if the
        // stored count was 0, a load starts and 20 is stored. An empty grid gives 0+0=0, which
        // equals the reset value 0, so it never triggers.
        if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != totalItemCountOld) {
            if (MyConstant.hasInternet) {
                if (!mCheckLoad) {
                    mLoadMoreDataTask = new LoadMoreDataTask();
                    mLoadMoreDataTask.execute();
                }
            } else {
                Toast.makeText(this, this.getString(R.string.sConnectionInternet), Toast.LENGTH_SHORT).show();
            }
            // The count is stored even when offline, so the no-connection toast does not repeat
            // until the list grows.
            totalItemCountOld = totalItemCount;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The icon's stored path is trimmed and appended to the fixed image base address, and
        // Glide loads the result as a bitmap.
        String urlImage = "http://icons.example/albums/images/" + mListCurrentIcon.get(position).getUrl().trim();
        Glide.with(this)
                .load(urlImage)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        if (mLoadSuggestionIconClickedProgress != null) {
                            if (mLoadSuggestionIconClickedProgress.isShowing()) {
                                mLoadSuggestionIconClickedProgress.dismiss();
                            }
                            mLoadSuggestionIconClickedProgress = null;
                        }
                        // The last argument makes the dialog cancellable by the user.
                        mLoadSuggestionIconClickedProgress = ProgressDialog.show(MainActivity.this, "", "Icon loading...", true, true);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        if (mLoadSuggestionIconClickedProgress != null && mLoadSuggestionIconClickedProgress.isShowing())
                            mLoadSuggestionIconClickedProgress.dismiss();
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation
                            glideAnimation) {
                        if (mLoadSuggestionIconClickedProgress != null && mLoadSuggestionIconClickedProgress.isShowing()) {
                            mLoadSuggestionIconClickedProgress.dismiss();
                        }
                        if (resource != null) {
                            // frames are added as locked layers
                            if (mCurrentIconType == 11) {
                                setImageResult(resource, true, false, true);
                            } else {
                                setImageResult(resource, false, true, false);
                            }
                        }
                    }
                });
    }

    /////////////////////////////////////////  Class by AsyncTask //////////////////////////////////////////////
    private class LoadMoreDataTask extends AsyncTask<Void, Void, Void> {

        /**
         * Starts as an empty list in onPreExecute. If the request throws, it stays empty, so
         * nothing is added and no toast is shown.
         */
        private LinkedList<IconInfo> mTempIcon;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mTempIcon = new LinkedList<>();
            mCheckLoad = true;
            mLoadSuggestionDefaultProgress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (isCancelled()) return null;

            /**
             * Loading more image from server
             */
            try {
                // Asks for the icons after the last shown icon's id. On an empty list, getLast
                // throws, and the catch below handles it.
                mTempIcon = mControlServer.loadMoreIconFromServer(mCurrentIconType, mListCurrentIcon.getLast().getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Only a null reply from the server counts as a failed load. An empty reply just ends
            // the load quietly.
            if (mTempIcon == null) {
                Toast.makeText(MainActivity.this, getString(R.string.sLoadFalse), Toast.LENGTH_SHORT).show();
            }
            if (mTempIcon != null && mTempIcon.size() > 0) {
                for (IconInfo icon : mTempIcon) {
                    mListCurrentIcon.addLast(icon);
                }
                // The stored copy for this type is replaced with the whole list, new icons
                // included.
                mControlServer.removeStoreIcon(mCurrentIconType);
                mControlServer.saveIconStore(mListCurrentIcon, mCurrentIconType); //save icon store

                //Update
                mSuggestionIconAdapter.notifyDataSetChanged();
            }

            // Clearing the flag lets the next end-of-list scroll start another load.
            mCheckLoad = false;
            mLoadSuggestionDefaultProgress.setVisibility(View.GONE); // Hide ProgressBar
            super.onPostExecute(result);
        }

        @Override
        protected void onCancelled() {
            mLoadSuggestionDefaultProgress.setVisibility(View.GONE);
            mCheckLoad = false;
        }
    }

    /////////////////////////////////////////  Class by AsyncTask //////////////////////////////////////////////
    // Loads the icons of the current category from the server, or from the store when offline
    private class LoadIconByCategory extends AsyncTask<Void, Void, LinkedList<IconInfo>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // load progress bar
            mLoadSuggestionDefaultProgress.setVisibility(View.VISIBLE);
            mListCurrentIcon.clear();
            //init adapter
            mSuggestionIconAdapter = new IconSuggestionAdapter(MainActivity.this, mListCurrentIcon);
            mGvSuggestionIcon.setAdapter(mSuggestionIconAdapter);
            mSuggestionIconAdapter.notifyDataSetChanged();
        }

        @Override
        protected LinkedList<IconInfo> doInBackground(Void... params) {
            if (isCancelled()) return null;

            /**
             * Loading image from server or store
             */
            // The list is handed to onPostExecute, which alone sets the field on the main thread.
            if (MyConstant.hasInternet) {
                LinkedList<IconInfo> tempIcon = mControlServer.getIconFromServer(mCurrentIconType);
                // With no server result, the list is empty, so the grid shows nothing rather
                // than the previous category.
                if (tempIcon != null) return new LinkedList<>(tempIcon);
            } else {
                LinkedList<IconInfo> tempIcon = mControlServer.loadStoreIcon(mCurrentIconType);
                // Offline with nothing stored, the result is an empty list and the grid stays
                // empty.
                if (tempIcon != null && tempIcon.size() > 0) return new LinkedList<>(tempIcon);
            }
            return new LinkedList<>();
        }

        @Override
        protected void onPostExecute(LinkedList<IconInfo> getList) {
            super.onPostExecute(getList);
            // A null result is possible only when doInBackground saw the cancel flag, and it is
            // turned into an empty list.
            mListCurrentIcon = getList;
            if (mListCurrentIcon == null) {
                mListCurrentIcon = new LinkedList<>();
            }
            //save icon into file; an empty result keeps the list stored before
            if (mListCurrentIcon.size() > 0) {
                mControlServer.removeStoreIcon(mCurrentIconType);
                mControlServer.saveIconStore(mListCurrentIcon, mCurrentIconType);
            }
            //Update
            mSuggestionIconAdapter = new IconSuggestionAdapter(MainActivity.this, mListCurrentIcon);
            mGvSuggestionIcon.setAdapter(mSuggestionIconAdapter);
            mSuggestionIconAdapter.notifyDataSetChanged();
            mLoadSuggestionDefaultProgress.setVisibility(View.GONE); // Hide ProgressBar
        }

        @Override
        protected void onCancelled() {
            // A cancelled load only hides the progress bar and leaves the grid as cleared by
            // onPreExecute.
            mLoadSuggestionDefaultProgress.setVisibility(View.GONE);
        }
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////////
}
