/*
 * Runs the main screen: a drawer menu, a four-page pager of home, trending, favourite and download
 * lists, and a search list that takes the pager's place. onCreate wires the views in a fixed
 * order. After that, page changes make the matching fragment reload, drawer taps move the pager or
 * reset the category, and each edit to the search box sends a request whose reply fills the search
 * list. AppConfig.category is the shared state: the drawer's language dialog writes it, and both
 * the home request and the search request read it. Back first closes search, then returns to the
 * home page, and only then calls AppExit.exit.
 */
package com.i.love.india.gujarativideostatus.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.i.love.india.gujarativideostatus.R;

import app.gujarati.video.status.core.ads.AdHelper;
import app.gujarati.video.status.core.listener.NavigationClickListener;
import app.gujarati.video.status.core.listener.SearchEditorActionListener;
import app.gujarati.video.status.core.listener.SearchTouchListener;
import app.gujarati.video.status.core.listener.TrendingLoadListener;
import app.gujarati.video.status.core.listener.TrendingReloadListener;
import app.gujarati.video.status.core.adapter.FavouriteLoadListener;
import app.gujarati.video.status.core.adapter.MenuAdapter;
import app.gujarati.video.status.core.adapter.SearchAdapter;
import app.gujarati.video.status.core.api.ApiClient;
import app.gujarati.video.status.core.api.VideoApi;
import app.download.ui.HomeFragment;
import app.download.ui.TrendingFragment;
import app.download.ui.LikedFragment;
import app.download.ui.DownloadFragment;
import app.download.ui.VideoListCallback;
import app.download.ui.VideoListRetryCallback;
import app.model.VideoListPayload;
import app.util.AppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;
import nl.psdcompany.duonavigationdrawer.views.DuoMenuView;
import nl.psdcompany.duonavigationdrawer.widgets.DuoDrawerToggle;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the drawer's click listener in onCreate, so drawer taps arrive in onOptionClicked.
 */
public class MainActivity extends AppCompatActivity implements DuoMenuView.OnMenuClickListener {
    public AdHelper adHelper;
    public ProgressDialog progressDialog;
    public DuoDrawerLayout drawerLayout;
    public MenuAdapter menuAdapter;
    public DuoMenuView menuView;
    public ViewPager viewPager;
    public FavouriteLoadListener pagerAdapter;
    public TextView titleText;
    public RecyclerView searchResults;
    public EditText searchEdit;

    /**
     * Drawer labels and icons are matched by index. onCreate adds six icons in the order home,
     * language, trending, like, download, exit, and onOptionClicked treats index 1 as language and
     * index 5 as exit.
     */
    public ArrayList<String> menuOptions = new ArrayList<>();
    public ArrayList<Drawable> menuIcons = new ArrayList<>();

    @Override
    public void onBackPressed() {
        if (this.searchResults.getVisibility() == View.VISIBLE) {
            this.viewPager.setVisibility(View.VISIBLE);
            this.searchResults.setVisibility(View.GONE);
            // Setting the text to empty also fires onTextChanged in the watcher added in onCreate,
            // so one more search request goes out.
            this.searchEdit.setText("");
        } else if (this.viewPager.getCurrentItem() != 0) {
            this.viewPager.setCurrentItem(0);
        } else {
            AppExit.exit();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_FULLSCREEN is passed as both value and mask so
        // only that flag changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // The ad SDK is initialised before the banner sends its first request.
        MobileAds.initialize(this, getString(R.string.Google_App_ID));
        AdView adView = (AdView) findViewById(R.id.adView02);
        adView.setVisibility(View.VISIBLE);
        adView.loadAd(new AdRequest.Builder().build());
        ProgressDialog dialog = new ProgressDialog(this);
        this.progressDialog = dialog;
        dialog.setMessage("Please Wait Show Ads.....");
        this.adHelper = new AdHelper(this);
        this.drawerLayout = (DuoDrawerLayout) findViewById(R.id.drawer);
        this.searchResults = (RecyclerView) findViewById(R.id.recyclerview_search);
        // A one-column grid lays the search results out as a single vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        this.searchResults.setLayoutManager(gridLayoutManager);
        this.searchResults.setItemAnimator(new DefaultItemAnimator());
        this.titleText = (TextView) findViewById(R.id.txt_action_title);
        this.titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Montserrat-SemiBold.ttf"));
        this.searchEdit = (EditText) findViewById(R.id.etxt_search);
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList. Index 0
        // becomes the first title.
        this.menuOptions = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.menuOptions)));
        this.menuIcons.add(getResources().getDrawable(R.drawable.ic_icon_home_white));
        this.menuIcons.add(getResources().getDrawable(R.drawable.ic_icon_language_white));
        this.menuIcons.add(getResources().getDrawable(R.drawable.ic_icon_trending_white));
        this.menuIcons.add(getResources().getDrawable(R.drawable.ic_icon_like_white));
        this.menuIcons.add(getResources().getDrawable(R.drawable.ic_icon_download_white));
        this.menuIcons.add(getResources().getDrawable(R.drawable.ic_icon_exit_white));
        this.menuView = (DuoMenuView) this.drawerLayout.getMenuView();
        // Runtime permission checks exist only from API 23. Request code 1 identifies this request
        // in the activity's permission result.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            }
        }
        // The folder sits directly under external storage. mkdirs also creates any missing parent
        // folders.
        File file = new File(Environment.getExternalStorageDirectory(), "Gujarati Video Status");
        file.mkdirs();
        if (!file.exists()) {
            file.mkdirs();
        }
        this.viewPager = (ViewPager) findViewById(R.id.view_pager);
        // Passing null removes the support action bar. titleText from the layout carries the page
        // name instead, as onPageSelected shows.
        getDelegate().setSupportActionBar(null);
        this.menuAdapter = new MenuAdapter(this.menuOptions, this.menuIcons);
        this.menuView.setOnMenuClickListener(this);
        this.menuView.setAdapter(this.menuAdapter);
        DuoDrawerToggle duoDrawerToggle = new DuoDrawerToggle(this, this.drawerLayout, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle becomes the drawer listener, so it sees each open and close. No toolbar is
        // given to it.
        this.drawerLayout.setDrawerListener(duoDrawerToggle);
        // Sync the toggle indicator with the current drawer state
        duoDrawerToggle.syncState();
        // Marks Home as selected and shows its name before any page change, matching page 0, where
        // the pager starts.
        this.menuAdapter.selectItem(0, true);
        setTitle(this.menuOptions.get(0));
        // onPageSelected indexes this adapter's fragments list by page number and casts the
        // entries. Their order must stay home, trending, favourite, download, or those casts throw
        // ClassCastException.
        this.pagerAdapter = new FavouriteLoadListener(getSupportFragmentManager());
        this.viewPager.setAdapter(this.pagerAdapter);
        ((RelativeLayout) findViewById(R.id.lout_navigation)).setOnClickListener(new NavigationClickListener(this));
        ((RelativeLayout) findViewById(R.id.lout_menu_item)).setOnClickListener(new TrendingReloadListener(this));
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                // Home redoes its list setup on every selection: it looks up the views again in
                // rootView, gives the list a new LinearLayoutManager, and then requests videos.
                if (i == 0) {
                    MainActivity.this.titleText.setText("Home");
                    HomeFragment homeFragment = (HomeFragment) MainActivity.this.pagerAdapter.fragments.get(i);
                    homeFragment.progressBar = (ProgressBar) homeFragment.rootView.findViewById(R.id.progrss_home);
                    homeFragment.recyclerView = (RecyclerView) homeFragment.rootView.findViewById(R.id.recyclerview_home);
                    homeFragment.recyclerView.setLayoutManager(new LinearLayoutManager(homeFragment.activity));
                    homeFragment.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    // The language dialog stores "0" for its first entry, and that value selects
                    // the featured request. Any other value asks for that category's videos. The
                    // two requests use different callback classes.
                    if (AppConfig.category.equalsIgnoreCase("0")) {
                        ApiClient.getClient().create(VideoApi.class).getFeaturedVideos(homeFragment.getString(R.string.token), homeFragment.getString(R.string.App_Id)).enqueue(new VideoListCallback(homeFragment, homeFragment.activity.getPreferences(0)));
                    } else {
                        ApiClient.getClient().create(VideoApi.class).getCategoryVideos(homeFragment.getString(R.string.token), AppConfig.category, homeFragment.getString(R.string.App_Id)).enqueue(new VideoListRetryCallback(homeFragment, homeFragment.activity.getPreferences(0)));
                    }
                } else if (i == 1) {
                    MainActivity.this.titleText.setText("Trending");
                    TrendingFragment trendingFragment = (TrendingFragment) MainActivity.this.pagerAdapter.fragments.get(i);
                    trendingFragment.loadTrendingVideos();
                } else if (i == 2) {
                    MainActivity.this.titleText.setText("Favourite");
                    LikedFragment likedFragment = (LikedFragment) MainActivity.this.pagerAdapter.fragments.get(i);
                    likedFragment.reloadVideos();
                } else if (i == 3) {
                    MainActivity.this.titleText.setText("Download");
                    DownloadFragment downloadFragment = (DownloadFragment) MainActivity.this.pagerAdapter.fragments.get(i);
                    downloadFragment.reloadVideos();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A limit of 3 keeps up to three pages alive on each side of the current one, so none of
        // these four pages is destroyed when the user swipes away from it.
        this.viewPager.setOffscreenPageLimit(3);
        this.titleText.setTypeface(Typeface.createFromAsset(getAssets(), "GothamBold.otf"));
        // Touching and submitting the search box are handled by separate listener classes. The
        // watcher below handles typing.
        this.searchEdit.setOnTouchListener(new SearchTouchListener(this));
        this.searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        this.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // A request goes out on every edit. It reads searchEdit once the change is
                // applied, so it carries the text as it now stands.
                if (charSequence.toString() != null) {
                    // Failures are ignored and the current results stay. Replies can arrive in any
                    // order, and only the one for the text now in searchEdit replaces the adapter.
                    ApiClient.getClient().create(VideoApi.class).searchVideos(MainActivity.this.getResources().getString(R.string.token), MainActivity.this.searchEdit.getText().toString(), MainActivity.this.getResources().getString(R.string.App_Id), AppConfig.category).enqueue(new Callback<VideoListPayload>() {
                        @Override
                        public void onFailure(Call<VideoListPayload> call, Throwable throwable) {
                        }

                        @Override
                        public void onResponse(Call<VideoListPayload> call, Response<VideoListPayload> response) {
                            // The reply's own request URL tells which text it answered, through
                            // its search query parameter. If that parameter is missing,
                            // queryParameter gives null, which never equals the box text.
                            if (!MainActivity.this.searchEdit.getText().toString().equals(call.request().url().queryParameter("search"))) {
                                return;
                            }
                            // Only a body with success 1 replaces the adapter. An empty body or
                            // any other code leaves the previous results on screen.
                            if (response.body() != null && response.body().getSuccess() == 1) {
                                // Each accepted reply gets a new adapter that replaces the list
                                // wholesale. The whole response is handed to TrendingLoadListener
                                // together with the activity.
                                SearchAdapter searchAdapter = new SearchAdapter(MainActivity.this.getApplicationContext(), response.body().getVideoData(), new TrendingLoadListener(MainActivity.this, response));
                                MainActivity.this.searchResults.setAdapter(searchAdapter);
                            }
                        }
                    });
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
        });
    }

    /**
     * A drawer option: Home, Trending, Favourite and Download show their page, Language picks the
     * category that Home lists and opens this screen afresh, Exit leaves the app.
     */
    @Override
    public void onOptionClicked(int position, Object objectClicked) {
        // Index 1 is language: the dialog lists the categories array, and nothing changes until an
        // entry is tapped.
        if (position == 1) {
            String[] categories = getResources().getStringArray(R.array.categories);
            new AlertDialog.Builder(this).setTitle(this.menuOptions.get(1)).setItems(categories, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Entry 0 stores "0", which Home treats as featured. Any other entry stores
                    // its own label, so tapping entry 2 stores categories[2]. A new copy of this
                    // activity then starts and this one finishes, so the pager and its requests
                    // are rebuilt with the new category.
                    AppConfig.category = which == 0 ? "0" : categories[which];
                    startActivity(new Intent(MainActivity.this, MainActivity.class));
                    finish();
                }
            }).show();
        } else if (position == 5) {
            AppExit.exit();
        } else {
            // Pager pages skip the language slot: drawer 0 maps to page 0, and drawer 2, 3 and 4
            // map to pages 1, 2 and 3. For example, Download at 4 opens page 3. The page change
            // then fires onPageSelected, which sets the title and reloads that fragment.
            this.viewPager.setCurrentItem(position == 0 ? 0 : position - 1);
        }
        // These lines run for every option, including exit and language before a choice is made,
        // so the tapped row is highlighted and the drawer closes.
        this.menuAdapter.selectItem(position, true);
        setTitle(this.menuOptions.get(position));
        this.drawerLayout.closeDrawer(GravityCompat.START);
    }
}
