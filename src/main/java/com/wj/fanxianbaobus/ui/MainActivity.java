/*
 * Hosts three tab fragments in one frame and switches between them from a bottom bar. Each tab
 * click recolors the bar, creates its fragment on first use, and calls switchContent with the
 * previous and the new fragment. lastClickFrag records the visible fragment, so these steps must
 * run in that order. A fragment is added only once, tagged with its class name, and after that it
 * is only hidden or shown. After a restore, onCreate finds the existing fragments by those tags,
 * and a second back press within two seconds exits the app.
 */
package com.wj.fanxianbaobus.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wj.fanxianbaobus.App;
import com.wj.fanxianbaobus.R;
import com.wj.fanxianbaobus.base.FanXianBaseActivity;
import com.wj.fanxianbaobus.ui.frag.HomeFrag;
import com.wj.fanxianbaobus.ui.frag.InfoFrag;
import com.wj.fanxianbaobus.ui.frag.MineFrag;

public class MainActivity extends FanXianBaseActivity {
    @Bind(R.id.iv_shop)
    ImageView mIvShop;
    @Bind(R.id.tv_shop)
    TextView mTvShop;
    @Bind(R.id.ll_shop)
    LinearLayout mLlShop;
    @Bind(R.id.iv_info)
    ImageView mIvInfo;
    @Bind(R.id.tv_info)
    TextView mTvInfo;
    @Bind(R.id.ll_info)
    LinearLayout mLlInfo;
    @Bind(R.id.iv_my)
    ImageView mIvMy;
    @Bind(R.id.tv_my)
    TextView mTvMy;
    @Bind(R.id.ll_my)
    LinearLayout mLlMy;
    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @Bind(R.id.frame_content)
    FrameLayout mFrameContent;

    /**
     * Both colors are resolved in findView before the first homeClick, because updateTextAndIcon
     * reads them.
     */
    private int colorTextColor;
    private int redColor;
    private HomeFrag homeFrag;
    private InfoFrag infoFrag;
    private MineFrag meFrag;
    /**
     * The fragment now shown, or null before the first tab is added. switchContent receives it as
     * from.
     */
    private Fragment lastClickFrag;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses never reach super.onKeyDown, while every other key goes to it.
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A press more than 2000 ms after the last recorded one only shows the tip and records
            // the time. For example, presses at 0 and 1500 ms exit, while presses at 0 and 2500 ms
            // show the tip twice.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(),
                        getString(R.string.exit_tip), Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                App.getInstance().AppExit(false);
                System.exit(0);
            }
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * Time of the last back press that showed the tip. It starts at 0, so the first press always
     * shows the tip.
     */
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            // The fragment manager has brought back the tab fragments, under the tags that
            // switchContent gives them. They are taken up and hidden instead of added again, and
            // findView then shows the home tab.
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            homeFrag = (HomeFrag) hideRestored(restored, HomeFrag.class);
            infoFrag = (InfoFrag) hideRestored(restored, InfoFrag.class);
            meFrag = (MineFrag) hideRestored(restored, MineFrag.class);
            // Committed before findView, so these hides are queued ahead of the transaction that
            // shows the home tab.
            restored.commitAllowingStateLoss();
            // homeFrag is null here if it was not restored; homeClick then creates one, and
            // switchContent takes the add-without-hide path.
            lastClickFrag = homeFrag;
        }
        findView();
    }

    /**
     * Returns the fragment registered under the tab class's name, or null. A fragment that is
     * found is hidden in the given transaction, which is still uncommitted.
     */
    private Fragment hideRestored(FragmentTransaction transaction, Class<? extends Fragment> tab) {
        Fragment frag = getSupportFragmentManager().findFragmentByTag(tab.getName());
        if (frag != null) {
            transaction.hide(frag);
        }
        return frag;
    }

    private void findView() {
        redColor = getResources().getColor(R.color.red);
        colorTextColor = getResources().getColor(R.color.textColorGray);
        // Runs while lastClickFrag is still null, so switchContent takes the add-without-hide
        // path. After a restore it is the restored home tab, which is hidden and shown again.
        homeClick();
    }

    @OnClick({R.id.ll_shop, R.id.ll_info, R.id.ll_my})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_shop:
                homeClick();
                break;
            case R.id.ll_info:
                infoClick();
                break;
            case R.id.ll_my:
                meClick();
                break;
        }
    }

    private void homeClick() {
        updateTextAndIcon(1);
        // The fragment is created once and kept, so later clicks reuse the same instance.
        if (homeFrag == null) {
            homeFrag = new HomeFrag();
        }
        switchContent(lastClickFrag, homeFrag);
        lastClickFrag = homeFrag;
    }

    private void infoClick() {
        updateTextAndIcon(2);
        if (infoFrag == null) {
            infoFrag = new InfoFrag();
        }
        switchContent(lastClickFrag, infoFrag);
        lastClickFrag = infoFrag;
    }

    private void meClick() {
        updateTextAndIcon(3);
        if (meFrag == null) {
            meFrag = new MineFrag();
        }
        switchContent(lastClickFrag, meFrag);
        lastClickFrag = meFrag;
    }

    /**
     * 高亮选中的底部标签，其余恢复灰色
     */
    private void updateTextAndIcon(int position) {

        // All three tabs are reset to gray first, so positions 1 to 3 leave exactly one tab
        // highlighted, and any other value leaves all of them gray.
        mTvShop.setTextColor(colorTextColor);
        mTvInfo.setTextColor(colorTextColor);
        mTvMy.setTextColor(colorTextColor);

        mIvShop.setImageResource(R.drawable.dianpu_hui);
        mIvInfo.setImageResource(R.drawable.zixun_hui);
        mIvMy.setImageResource(R.drawable.wode_hui);
        switch (position) {
            case 1:
                mTvShop.setTextColor(redColor);
                mIvShop.setImageResource(R.drawable.dianpu_hong);
                break;
            case 2:
                mTvInfo.setTextColor(redColor);
                mIvInfo.setImageResource(R.drawable.zixun_hong);
                break;
            case 3:
                mTvMy.setTextColor(redColor);
                mIvMy.setImageResource(R.drawable.wode_hong);
                break;
        }
    }

    /**
     * When to is already added, from must be non-null, because hide is called on it.
     */
    public void switchContent(Fragment from, Fragment to) {
        // Each fragment is tagged with its class name, and hideRestored looks up that tag after a
        // restore.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (!to.isAdded()) {    // 先判断是否被add过
            if (from != null) {
                fragmentTransaction.hide(from).add(R.id.frame_content, to, to.getClass().getName()).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                fragmentTransaction.add(R.id.frame_content, to, to.getClass().getName()).commitAllowingStateLoss(); // add下一个到Activity中
            }
        } else {
            fragmentTransaction.hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
        }
    }
}
