/*
 * Hosts two separate fragment stacks, one per oven cavity (left and right), inside one container,
 * with two tab views that switch between the sides. Navigation requests arrive as FragmentIntent
 * objects, either posted on EventBus or passed in directly, and their integer key picks the side
 * and the page. Keys 1 and 2 show a side's home page, 3 and 4 go back one page, and 5 to 12 push
 * param, order, preheat and work pages, odd keys for the left side and even keys for the right.
 * Each fragment is added with its key as its tag, and the stacks and tags are used to find, reuse
 * and remove fragments. leftFragment and rightFragment hold each side's current page so that
 * switching tabs returns to it, and isLeftSide decides which stack the back handlers work on.
 */
package com.home.ovenmain.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.base.BaseLazyFragment;
import com.home.basecommom.entity.DeviceParamData;
import com.home.basecommom.entity.FragmentIntent;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.L;
import com.home.ovenmain.R;
import com.home.ovenmain.fragment.FragmentOven48Home;
import com.home.ovenmain.fragment.FragmentOven48Order;
import com.home.ovenmain.fragment.FragmentOven48Param;
import com.home.ovenmain.fragment.FragmentOven48Preheat;
import com.home.ovenmain.fragment.FragmentOven48Work;

import app.database.DatabaseManager;

import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Oven48MainActivity navigates to this path with the device_data and is_left extras.
 */
@Route(path = "/oven/activity/Oven48HomeActivity")
public class Oven48HomeActivity extends BaseActivity {

    private ImageView titleRightImage;
    private RelativeLayout fragmentBodyLayout;
    //左右切换按钮
    private LinearLayout leftChooseLayout, rightChooseLayout;
    private View leftLine, rightLine;
    //是否从左胆进入页面
    boolean isLeftStart;
    /**
     * Read from the device_data extra and copied into each home fragment's arguments.
     */
    private DeviceParamData deviceData;
    //保存入炉做的任务信息
    DatabaseManager ovenDataManager;

    //左右胆首页Fragment
    FragmentOven48Home leftHomeFragment,rightHomeFragment;
    //当前显示的两个Fragment
    Fragment leftFragment,rightFragment;
    /**
     * Selected side. onBackPressed and back(View) use it to choose between leftStack and
     * rightStack.
     */
    boolean isLeftSide;

    //存储左边Fragment栈
    Stack leftStack = new Stack();
    /**
     * Raw stacks of Fragment. Once a side has been opened, the bottom entry is its home fragment
     * (tag "1" or "2") and pages are pushed above it, so a size of 2 or more means there is a page
     * to go back to.
     */
    Stack rightStack = new Stack();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oven_48_home;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        titleRightImage = findViewById(R.id.base_title_right_iv);

        fragmentBodyLayout = findViewById(R.id.oven_fragment_body);
        leftChooseLayout = findViewById(R.id.oven_left_choose_ll);
        leftLine = findViewById(R.id.oven_left_line);
        rightChooseLayout = findViewById(R.id.oven_right_choose_ll);
        rightLine = findViewById(R.id.oven_right_line);
    }

    @Override
    protected void initData() {
        setPrimaryBarColor();
        EventBus.getDefault().register(this);

        // The caller must supply device_data, because it is dereferenced on the next lines without
        // a check.
        deviceData = getIntent().getParcelableExtra("device_data");
        ovenDataManager = DatabaseManager.getInstance(activity);

        setTitleText(deviceData.getDevice_name());

        titleRightImage.setImageResource(R.drawable.ic_tl_more);
        titleRightImage.setOnClickListener(v -> openSettings(v));

        //----------------左右选择---------------------
        isLeftStart = getIntent().getBooleanExtra("is_left",false);
        // The is_left extra defaults to false, so the right side starts. Only the starting side's
        // home fragment is built here; the other side's is built on its first tab click.
        if(isLeftStart){
            updateTabSelection(leftChooseLayout,leftLine);
            intentFragment(new FragmentIntent(1));
            isLeftSide = true;
        }
        else{
            updateTabSelection(rightChooseLayout,rightLine);
            intentFragment(new FragmentIntent(2));
            isLeftSide = false;
        }
        leftChooseLayout.setOnClickListener(v -> onLeftChooseClick(v));
        rightChooseLayout.setOnClickListener(v -> onRightChooseClick(v));
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showData(Object eventbusString) {

    }

    // 打开烤箱设置页面
    private void openSettings(View v) {
        ARouter.getInstance().build("/oven/activity/OvenSettingActivity").navigation(activity, permissionRequestCode);
    }

    //点击左边选项按钮，选中左边并显示默认Fragment
    private void onLeftChooseClick(View v){
        // Set before navigating so that later back presses act on the left stack.
        isLeftSide = true;
        updateTabSelection(leftChooseLayout,leftLine);
        intentFragment(new FragmentIntent(1));
    }

    private void onRightChooseClick(View v){
        isLeftSide = false;
        updateTabSelection(rightChooseLayout,rightLine);
        intentFragment(new FragmentIntent(2));
    }

    //根据传入标记，更改当前Tab选中状态
    public void updateTabSelection( View fragmentControlView,View lineView) {
        // Both tabs are cleared first, so exactly one tab is selected and one underline is visible
        // afterwards.
        leftChooseLayout.setSelected(false);
        leftLine.setVisibility(View.INVISIBLE);
        rightChooseLayout.setSelected(false);
        rightLine.setVisibility(View.INVISIBLE);
        fragmentControlView.setSelected(true);
        lineView.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on the main thread for posted events, which fragment transactions require. It is also
     * called directly from the tab clicks and the back handlers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void intentFragment(FragmentIntent fragmentIntent) {
        L.i("tag","--------------页面跳转-------->"+fragmentIntent.getIntent_url());
        int key = fragmentIntent.getIntent_url();
        // A missing bundle is replaced with an empty one, so the puts below need no null checks.
        Bundle bundle = fragmentIntent.getBundle();
        if(bundle==null)
            bundle = new Bundle();
        switch (key) {
            case 1: //左胆首页
                // If this side already has a current page, that page is shown again instead of the
                // home page, so each side keeps its position across tab switches.
                if(leftFragment!=null)
                    showFragment(leftFragment);
                else {
                    // The home fragment is created only once, tagged "1" and placed at the bottom
                    // of leftStack. Later visits only refresh its arguments and show it.
                    if(leftHomeFragment==null) {
                        leftHomeFragment = new FragmentOven48Home();
                        addFragment(leftHomeFragment,String.valueOf(key));
                        //存第一个标记
                        leftStack.push(leftHomeFragment);
                    }
                    bundle.putBoolean("is_left",true);
                    bundle.putParcelable("device_data",deviceData);
                    leftHomeFragment.setArguments(bundle);
                    showFragment(leftHomeFragment);
                }
                break;
            case 2: //右胆首页
                if(rightFragment!=null)
                    showFragment(rightFragment);
                else {
                    if(rightHomeFragment==null) {
                        rightHomeFragment = new FragmentOven48Home();
                        // Same as the left side, with tag "2" at the bottom of rightStack.
                        addFragment(rightHomeFragment,String.valueOf(key));
                        //存第一个标记
                        rightStack.push(rightHomeFragment);
                    }
                    bundle.putBoolean("is_left",false);
                    bundle.putParcelable("device_data",deviceData);
                    rightHomeFragment.setArguments(bundle);
                    showFragment(rightHomeFragment);
                }
                break;
            case 3: //左胆返回
                // popLeftFragment drops the top page and returns the new top. Example: the stack
                // [home "1", param "5", order "7"] loses "7", and "5" is returned, made current
                // and shown.
                Fragment tempFragment = popLeftFragment();
                L.e("tag","------------左胆返回-------->"+tempFragment);
                if(tempFragment!=null) {
                    // When the revealed page is home, leftFragment is not pointed at it, so a
                    // later key 1 goes through the home branch.
                    if(!tempFragment.getTag().equals("1"))
                        leftFragment = tempFragment;
                    // isNotShow lets a caller unwind the stack without displaying the revealed
                    // page.
                    if(!fragmentIntent.isNotShow())
                        showFragment(tempFragment);
                }
                break;
            case 4: //右胆返回
                tempFragment = popRightFragment();
                L.e("tag","------------右胆返回-------->"+tempFragment);
                if(tempFragment!= null) {
                    if (!tempFragment.getTag().equals("2"))
                        rightFragment = tempFragment;
                    if(!fragmentIntent.isNotShow())
                        showFragment(tempFragment);
                }
                break;
            case 5: //左胆参数
                // The fragment is looked up by tag only in leftStack, and a new one is added only
                // when none is found. A page that was popped earlier is therefore created fresh.
                leftFragment = findLeftFragment(String.valueOf(key));
                if(leftFragment==null) {
                    leftFragment = new FragmentOven48Param();
                    addFragment(leftFragment,String.valueOf(key));
                }
                bundle.putBoolean("is_left",true);
                // is_left tells the shared fragment class which cavity it serves.
                leftFragment.setArguments(bundle);
                // The page is pushed on every visit, even when it was found already in the stack,
                // so each forward step adds one entry for key 3 to unwind.
                leftStack.push(leftFragment);
                showFragment(leftFragment);
                break;
            case 6: //右胆参数
                // Mirrors key 5 for the right side: it searches rightStack, passes is_left false
                // and pushes onto rightStack.
                rightFragment = findRightFragment(String.valueOf(key));
                if(rightFragment==null) {
                    rightFragment = new FragmentOven48Param();
                    addFragment(rightFragment,String.valueOf(key));
                }
                bundle.putBoolean("is_left",false);
                rightFragment.setArguments(bundle);
                rightStack.push(rightFragment);
                showFragment(rightFragment);
                break;
            // Keys 7/8, 9/10 and 11/12 follow the same pattern as 5/6 for the order, preheat and
            // work pages.
            case 7: //左胆Order
                leftFragment = findLeftFragment(String.valueOf(key));
                if(leftFragment==null) {
                    leftFragment = new FragmentOven48Order();
                    addFragment(leftFragment,String.valueOf(key));
                }
                bundle.putBoolean("is_left",true);
                leftFragment.setArguments(bundle);
                leftStack.push(leftFragment);
                showFragment(leftFragment);
                break;
            case 8: //右胆Order
                rightFragment = findRightFragment(String.valueOf(key));
                if(rightFragment==null) {
                    rightFragment = new FragmentOven48Order();
                    addFragment(rightFragment,String.valueOf(key));
                }
                bundle.putBoolean("is_left",false);
                rightFragment.setArguments(bundle);
                rightStack.push(rightFragment);
                showFragment(rightFragment);
                break;
            case 9: //左胆预热
                leftFragment = findLeftFragment(String.valueOf(key));
                if(leftFragment==null) {
                    leftFragment = new FragmentOven48Preheat();
                    addFragment(leftFragment,String.valueOf(key));
                }
                bundle.putBoolean("is_left",true);
                leftFragment.setArguments(bundle);
                leftStack.push(leftFragment);
                showFragment(leftFragment);
                break;
            case 10: //右胆预热
                rightFragment = findRightFragment(String.valueOf(key));
                if(rightFragment==null) {
                    rightFragment = new FragmentOven48Preheat();
                    addFragment(rightFragment,String.valueOf(key));
                }
                bundle.putBoolean("is_left",false);
                rightFragment.setArguments(bundle);
                rightStack.push(rightFragment);
                showFragment(rightFragment);
                break;
            case 11: //左胆工作
                leftFragment = findLeftFragment(String.valueOf(key));
                if(leftFragment==null) {
                    leftFragment = new FragmentOven48Work();
                    addFragment(leftFragment,String.valueOf(key));
                }
                bundle.putBoolean("is_left",true);
                leftFragment.setArguments(bundle);
                leftStack.push(leftFragment);
                showFragment(leftFragment);
                break;
            case 12: //右胆工作
                rightFragment = findRightFragment(String.valueOf(key));
                if(rightFragment==null) {
                    rightFragment = new FragmentOven48Work();
                    addFragment(rightFragment,String.valueOf(key));
                }
                bundle.putBoolean("is_left",false);
                rightFragment.setArguments(bundle);
                rightStack.push(rightFragment);
                showFragment(rightFragment);
                break;
        }
    }

    @Override
    public void back(View v) {
        // When a page sits above home on the current side, the call goes to that side's current
        // fragment instead of closing the activity, so that fragment must be a BaseLazyFragment.
        // Otherwise the base class handles it.
        if(isLeftSide)
            if(leftStack.size()>=2){
                ((BaseLazyFragment)leftFragment).onPreCreate();
            }
            else
                super.back(v);
        else
            if(rightStack.size()>=2){
                ((BaseLazyFragment)rightFragment).onPreCreate();
            }
            else
                super.back(v);
    }

    //添加Fragment
    public void addFragment(Fragment fragment,String tag) {
        // The tag given here is the key as a string, and findLeftFragment, the pop methods and the
        // "1"/"2" home checks all depend on it. commitAllowingStateLoss commits even after the
        // activity state has been saved.
        FragmentManager fm  = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.oven_fragment_body,fragment,tag);
        transaction.commitAllowingStateLoss();
    }

    //查找已添加的Fragment
    private Fragment findLeftFragment(String tag){
        // Linear search from the bottom of the stack that returns the first fragment with a
        // matching tag. It returns null when the stack is empty or nothing matches.
        if(leftStack.size()>0){
            Fragment temp;
            for(int i=0;i<leftStack.size();i++){
                temp = (Fragment)leftStack.get(i);
                if(temp.getTag().equals(tag))
                    return temp;
            }
        }
        return null;
    }

    /**
     * Same search over rightStack.
     */
    private Fragment findRightFragment(String tag){
        if(rightStack.size()>0){
            Fragment temp;
            for(int i=0;i<rightStack.size();i++){
                temp = (Fragment)rightStack.get(i);
                if(temp.getTag().equals(tag))
                    return temp;
            }
        }
        return null;
    }

    //显示Fragment
    public void showFragment(Fragment fragment){
        // Every fragment the manager holds, from both sides, is hidden and the target is shown in
        // the same transaction, so exactly one page is visible.
        FragmentManager fm  = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();

    }

    @Override
    public void onBackPressed() {
        // With at least two entries on the current side, key 3 (or key 4 on the right) goes back
        // one page. With only the home page, or an empty stack, the default back behavior runs.
        if (isLeftSide) {
            if(leftStack.size()>=2)
                intentFragment(new FragmentIntent(3));
            else
                super.onBackPressed();
        }
        else {
            if(rightStack.size()>=2)
                intentFragment(new FragmentIntent(4));
            else
                super.onBackPressed();
        }
    }

    //弹出栈顶Fragment，返回新的栈顶Fragment
    private Fragment popLeftFragment(){
        // If the popped entry is the home page, it is returned as is and no transaction is made.
        if(leftStack.size()>0) {
            Fragment fragment = (Fragment) leftStack.pop();
            if(fragment.getTag().equals("1"))
                return fragment;
            FragmentManager fm  = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // The added fragment is found through its tag and removed in a transaction, so the
            // next forward navigation to that key creates a new instance.
            Fragment tempFragment = fm.findFragmentByTag(fragment.getTag());
            L.e("tag","------------11------------tag---->"+tempFragment);
            if(tempFragment!=null) {
                if (!String.valueOf(1).equals(tempFragment.getTag())) {
                    boolean isRemove = fm.getFragments().remove(tempFragment);
                    transaction.remove(tempFragment);
                    // leftFragment is cleared when it has the removed page's class, so that key 1
                    // does not try to show the removed page again.
                    if (leftFragment.getClass().equals(tempFragment.getClass()))
                        leftFragment = null;
                    L.e("tag", "------------removeFragment----->" + isRemove + "------->" + String.valueOf(tempFragment.getClass()));
                }
            }
            transaction.commitAllowingStateLoss();
            // Stack.remove drops the first remaining occurrence of the same instance, which exists
            // when a page was pushed twice. Example: [1, 5, 7, 5] pops the top 5, then removes the
            // 5 at index 1, leaving [1, 7].
            leftStack.remove(fragment);
        }
        if(leftStack.size()==0)
            return null;
        // Returns the new top, or null when the stack is now empty.
        return (Fragment)leftStack.peek();
    }

    /**
     * Mirrors popLeftFragment for the right side, where the home tag is "2" and rightFragment is
     * the field that gets cleared.
     */
    private Fragment popRightFragment(){
        if(rightStack.size()>0) {
            Fragment fragment = (Fragment) rightStack.pop();
            if(fragment.getTag().equals("2"))
                return fragment;
            FragmentManager fg  = getSupportFragmentManager();
            FragmentTransaction transaction = fg.beginTransaction();
            Fragment tempFragment = fg.findFragmentByTag(fragment.getTag());
            L.e("tag","------------11------------tag---->"+tempFragment);
            if(tempFragment!=null) {
                if (!String.valueOf(2).equals(tempFragment.getTag())) {
                    boolean isRemove = fg.getFragments().remove(tempFragment);
                    transaction.remove(tempFragment);
                    if (rightFragment.getClass().equals(tempFragment.getClass()))
                        rightFragment = null;
                    L.e("tag", "------------removeFragment----->" + isRemove + "------->" + String.valueOf(tempFragment.getClass()));

                }
            }
            transaction.commitAllowingStateLoss();
            rightStack.remove(fragment);
        }
        if(rightStack.size()==0)
            return null;
        return (Fragment)rightStack.peek();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, so this activity stops receiving events after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
