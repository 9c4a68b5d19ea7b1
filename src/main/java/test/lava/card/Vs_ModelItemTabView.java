/*
 * Shows a four-tab pager (recent plays, favourites, downloads, follows) whose height follows the
 * content of the current page. Each page fragment reports its content height through
 * HeightChangeListener. This view then resizes the ViewPager to the larger of that height and
 * minHeight, and 100 ms later calls PagerUpdate so the host can adjust. The selected position is
 * stored in the static VsDownFragment.pagerCurrent, so a new instance opens on the last chosen
 * tab. refushCurrent reloads only the visible page.
 */
package test.lava.card;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.mine.VsCollectFragment;
import com.ixrotro.sport.module.mine.VsDownFragment;
import com.ixrotro.sport.module.mine.VsFollowBrandsFragment;
import com.ixrotro.sport.module.mine.VsRecordFragment;
import com.ixrotro.sport.view.DotPagerSlidingTabStrip;
import com.ixrotro.sport.widget.TabFunctionTabAdapter;
import com.ralnozo.core.bean.app.MineTab;
import com.ralnozo.core.utils.log4j.Log4j4Lava;

import java.util.ArrayList;

import test.lava.utils.VsTextImageUtil;

public class Vs_ModelItemTabView extends FrameLayout implements View.OnClickListener {
    private static final String TAG = "Vs_ModelItemTabView";
    private View view;

    private ViewPager vp_content;
    private DotPagerSlidingTabStrip psts_tab;

    VsRecordFragment vsRecordFragment;
    VsCollectFragment vsCollectFragment;
    VsDownFragment vsDownFragment;
    VsFollowBrandsFragment vsFollowBrandsFragment;
    DotPagerSlidingTabStrip.OnClickTabListener tabListener;
    PagerUpdate update;
    public DotPagerSlidingTabStrip getTabView() {
        return psts_tab;
    }

    public interface PagerUpdate{
        void refush();
    }

    Context context;
    /**
     * fragment has to be set before init, because init reads its activity for screen metrics and
     * its child fragment manager for the pages.
     */
    public Vs_ModelItemTabView(@NonNull Context context, Fragment fragment) {
        super(context);
        this.fragment=fragment;
        init(context);
    }

    public Vs_ModelItemTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Vs_ModelItemTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    public interface HeightChangeListener{
        void onAuth(int posi,int height);
    }

    /**
     * Passes the same listener to all four page fragments, so it can only be called after init has
     * created them.
     */
    public void setHeightChangeListener(HeightChangeListener heightChangeListener) {
        vsRecordFragment.setHeightChangeListener(heightChangeListener);
        vsCollectFragment.setHeightChangeListener(heightChangeListener);
        vsDownFragment.setHeightChangeListener(heightChangeListener);
        vsFollowBrandsFragment.setHeightChangeListener(heightChangeListener);
    }

    //HeightChangeListener
    int currentHeight=0;
    int minHeight=0;
    Handler handler=new Handler();
    HeightChangeListener heightChangeListener=new HeightChangeListener() {
        @Override
        public void onAuth(int posi,int height) {
            //viewpage 动态设置高度
            Log4j4Lava.d(TAG,"pagerchange "+currentHeight+"-"+height+"-"+posi);
            // Reports from pages other than the current one, or repeating the height already
            // applied, are ignored.
            if(posi==vp_content.getCurrentItem() && height!=currentHeight){
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The check is repeated after the 10 ms delay because the user may
                                // have switched pages in between.
                                if(posi==vp_content.getCurrentItem()){
                                    ViewGroup.LayoutParams lp=vp_content.getLayoutParams();
                                    // The pager never gets shorter than minHeight; with minHeight
                                    // 1374 and a reported height of 900, lp.height becomes 1374.
                                    if(height>minHeight){
                                        lp.height=height;
                                    }else{
                                        lp.height=minHeight;
                                    }
                                    vp_content.setLayoutParams(lp);
                                    // The raw reported height is stored, not the clamped one, so a
                                    // second report of 900 in the example above is ignored.
                                    currentHeight=height;
                                    if(null!=update)handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            update.refush();
                                        }
                                    },100);
                                }
                            }
                        },10);
            }
        }
    };
    Fragment fragment;
    private void init(Context context){
        this.context=context;
        view = View.inflate(context, R.layout.vs_tab_model_item, null);

        vp_content = (ViewPager) view.findViewById(com.ralnozo.core.R.id.vp_content);
        DisplayMetrics dm = new DisplayMetrics();
        fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // minHeight is the screen height minus 182 dp; on a 1920 px screen at density 3 that is
        // 1920 - 546 = 1374 px.
        minHeight=dm.heightPixels-VsTextImageUtil.dp2px(context,182);
        // The pager starts at minHeight until the first height report arrives.
        vp_content.getLayoutParams().height=minHeight;
        psts_tab = (DotPagerSlidingTabStrip) view.findViewById(com.ralnozo.core.R.id.psts_tab);
        // Titles, MineTab ids and the fragment list share the same order, so index i is the same
        // tab everywhere.
        String[] tabTitle = {"最近播放","收藏","下载","关注"};
        ArrayList<MineTab> mineTabs = new ArrayList<>();
        ArrayList<Fragment> list = new ArrayList<>();
        vsRecordFragment = VsRecordFragment.newInstance(0);
        list.add(vsRecordFragment);
        vsCollectFragment = VsCollectFragment.newInstance();
        list.add(vsCollectFragment);
        vsDownFragment = VsDownFragment.newInstance();
        list.add(vsDownFragment);
        vsFollowBrandsFragment = VsFollowBrandsFragment.newInstance();
        list.add(vsFollowBrandsFragment);
        for (int i = 0; i < tabTitle.length; i++) {
            mineTabs.add(new MineTab(tabTitle[i],i));
        }
        // Using the host fragment's child fragment manager ties the page fragments to that
        // fragment's lifecycle.
        TabFunctionTabAdapter pagerAdapter = new TabFunctionTabAdapter(fragment.getChildFragmentManager(), mineTabs, list);
        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {
                // Stored in a static field shared by all instances; init reads it back to select
                // the tab when a new pager is built.
                VsDownFragment.pagerCurrent = position;
                switch (position){
                    case 0:
                        // Each page recalculates its height on selection, and the result comes
                        // back through heightChangeListener to resize the pager.
                        vsRecordFragment.reSetVpHeight();

                        break;
                    case 1:
                        vsCollectFragment.reSetVpHeight();
                        break;
                    case 2:
                        vsDownFragment.reSetVpHeight();
                        break;
                    case 3:
                        vsFollowBrandsFragment.reSetVpHeight();
                        break;
                    default:
                        break;
                }
                // tabListener is told about every selected page, including swipes, not only tab
                // taps.
                if(tabListener!=null)tabListener.onClickTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vp_content.setAdapter(pagerAdapter);

        // Registered only after all four fragments exist, since setHeightChangeListener uses each
        // of them.
        setHeightChangeListener(heightChangeListener);

        // A limit of 4 keeps all four pages alive, so a page that is not shown keeps its state and
        // still sends height reports.
        vp_content.setOffscreenPageLimit(4);
        psts_tab.setViewPager(vp_content);
        // Restores the last selected tab, which is 0 unless an earlier pager changed pagerCurrent.
        psts_tab.setDefClick(VsDownFragment.pagerCurrent);
    }

    public void refushCurrent() {
        // Each case calls that page's own reload method; the downloads page pulls its data from
        // the server instead.
        switch (vp_content.getCurrentItem()){
            case 0:
                vsRecordFragment.reLoad();
                break;
            case 1:
               vsCollectFragment.reload();
                break;
            case 2:
               vsDownFragment.pullUserServerDownData();
                break;
            case 3:
               vsFollowBrandsFragment.reload();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public View getRootView(){
        return view;
    }
    /**
     * Both overloads share one name and the argument type decides which field is set; a bare null
     * argument needs a cast to compile.
     */
    public void setUpdateListener(DotPagerSlidingTabStrip.OnClickTabListener tabListener) {
        this.tabListener=tabListener;
    }

    public void setUpdateListener(PagerUpdate update) {
        this.update=update;
    }
}
