/*
 * Maps layout resource IDs to generated binding classes for the androidx data binding framework. A
 * static SparseIntArray turns each of 21 layout IDs into a case number. getDataBinder(View) then
 * uses that case plus the root view's tag string, which names the folder variant such as layout/
 * or layout-land/, to choose the binding class. Unknown layouts yield null; a known layout with no
 * tag throws RuntimeException, and one with an unexpected tag throws IllegalArgumentException.
 * collectDependencies chains in the base adapters' mapper, while the View[] form, getLayoutId and
 * convertBrIdToString answer only null or 0.
 */
package com.welrator.camouflageskins;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.binding.ActionItemBindingImpl;
import app.binding.AgeConsentBinding;
import app.binding.AppRaterBinding;
import app.binding.ClickableItemBindingImpl;
import app.binding.ContentMainBindingImpl;
import app.binding.DelIconRowBinding;
import app.binding.HeaderDialogBinding;
import app.binding.LineRowBinding;
import app.binding.MainScreenBinding;
import app.binding.NativeAdBinding;
import app.binding.NativeAdItemBinding;
import app.binding.RemovableItemBindingImpl;
import app.binding.SkinDetailAltBinding;
import app.binding.SkinDetailBindingImpl;
import app.binding.SkinDetailBindingImpl2;
import app.binding.SkinItemBindingImpl;
import app.binding.SkinScreenBindingImpl;
import app.binding.SkinViewerBinding;
import app.binding.SkinsListBinding;
import app.binding.SkinsPreviewBinding;
import app.binding.ToolbarBindingImpl;
import app.binding.ActivityMainBindingImpl;
import app.binding.ViewerControlsBindingImpl;

import com.google.android.gms.internal.ads.Utils;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout IDs and values are case numbers; SparseIntArray.get returns 0 for an
     * absent key, which is why no layout is given case 0.
     */
    public static final SparseIntArray layoutIds;

    static {
        // Turns a layout resource ID into a dense case number from 1 to 21. The capacity matches
        // the 21 entries. A new layout needs a put here and a matching case in getDataBinder.
        layoutIds = new SparseIntArray(21);
        layoutIds.put(R.layout.activity_help, 1);
        layoutIds.put(R.layout.activity_main, 2);
        layoutIds.put(R.layout.activity_pick_skin, 3);
        layoutIds.put(R.layout.activity_single_skin, 4);
        layoutIds.put(R.layout.activity_skin_pack, 5);
        layoutIds.put(R.layout.activity_skin_view_gl, 6);
        layoutIds.put(R.layout.content_main, 7);
        layoutIds.put(R.layout.custom_native_ad, 8);
        layoutIds.put(R.layout.dialog_check_age, 9);
        layoutIds.put(R.layout.dialog_demo_mode, 10);
        layoutIds.put(R.layout.dialog_save_skin, 11);
        layoutIds.put(R.layout.fragment_favorite, 12);
        layoutIds.put(R.layout.fragment_home, 13);
        layoutIds.put(R.layout.rv_3d_pick_item, 14);
        layoutIds.put(R.layout.rv_3d_pick_item_stat, 15);
        layoutIds.put(R.layout.rv_3d_skin_item, 16);
        layoutIds.put(R.layout.rv_3d_skin_item_stat, 17);
        layoutIds.put(R.layout.rv_pick_item, 18);
        layoutIds.put(R.layout.rv_pick_item_stat, 19);
        layoutIds.put(R.layout.rv_skin_item, 20);
        layoutIds.put(R.layout.rv_skin_item_stat, 21);
    }


    @Override
    public final List collectDependencies() {
        ArrayList localResult = new ArrayList(1);
        localResult.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return localResult;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // A value of 0 means the layout is not in the table, so the tag is never read and the
        // method falls through to return null.
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            // This check runs before the switch, so an untagged view of a known layout fails with
            // RuntimeException rather than IllegalArgumentException.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares its tag strings with equals, so a tag that is not a matching
            // String falls through to that case's IllegalArgumentException.
            switch(localizedLayoutId) {
                case  1: {
                    // For example, a view inflated from activity_help with tag
                    // layout/activity_help_0 gets a ToolbarBindingImpl.
                    if("layout/activity_help_0".equals(tag)) {
                        return new ToolbarBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Utils.concat("The tag for activity_help is invalid. Received: ", tag));
                }
                case  2: {
                    if("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Utils.concat("The tag for activity_main is invalid. Received: ", tag));
                }
                case  3: {
                    // Only the default folder is listed for activity_pick_skin, so a tag from any
                    // other variant, such as a layout-land one, is rejected.
                    if("layout/activity_pick_skin_0".equals(tag)) {
                        return new SkinsPreviewBinding(view);
                    }
                    throw new IllegalArgumentException(Utils.concat("The tag for activity_pick_skin is invalid. Received: ", tag));
                }
                case  4: {
                    // activity_single_skin has two variants: the default folder gives
                    // SkinDetailBindingImpl2, and the landscape folder, checked next, gives
                    // SkinDetailAltBinding.
                    if("layout/activity_single_skin_0".equals(tag)) {
                        return new SkinDetailBindingImpl2(view);
                    }
                    if("layout-land/activity_single_skin_0".equals(tag)) {
                        return new SkinDetailAltBinding(view);
                    }
                    throw new IllegalArgumentException(Utils.concat("The tag for activity_single_skin is invalid. Received: ", tag));
                }
                case  5: {
                    if("layout/activity_skin_pack_0".equals(tag)) {
                        return new SkinScreenBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Utils.concat("The tag for activity_skin_pack is invalid. Received: ", tag));
                }
                case  6: {
                    // Here the landscape tag is tested first; the two tags differ, so the order
                    // does not change the result.
                    if("layout-land/activity_skin_view_gl_0".equals(tag)) {
                        return new SkinViewerBinding(view);
                    }
                    if("layout/activity_skin_view_gl_0".equals(tag)) {
                        return new ViewerControlsBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Utils.concat("The tag for activity_skin_view_gl is invalid. Received: ", tag));
                }
                case  7: {
                    if("layout/content_main_0".equals(tag)) {
                        return new AppRaterBinding(view);
                    }
                    throw new IllegalArgumentException(Utils.concat("The tag for content_main is invalid. Received: ", tag));
                }
                case  8: {
                    if("layout/custom_native_ad_0".equals(tag)) {
                        return new NativeAdBinding(view);
                    }
                    throw new IllegalArgumentException(Utils.concat("The tag for custom_native_ad is invalid. Received: ", tag));
                }
                case  9: {
                    if("layout/dialog_check_age_0".equals(tag)) {
                        return new AgeConsentBinding(view);
                    }
                    throw new IllegalArgumentException(Utils.concat("The tag for dialog_check_age is invalid. Received: ", tag));
                }
                case  10: {
                    if("layout/dialog_demo_mode_0".equals(tag)) {
                        return new HeaderDialogBinding(view);
                    }
                    throw new IllegalArgumentException(Utils.concat("The tag for dialog_demo_mode is invalid. Received: ", tag));
                }
                case  11: {
                    if("layout/dialog_save_skin_0".equals(tag)) {
                        return new MainScreenBinding(view);
                    }
                    throw new IllegalArgumentException(Utils.concat("The tag for dialog_save_skin is invalid. Received: ", tag));
                }
                case  12: {
                    // fragment_favorite accepts only its default-folder tag and binds
                    // SkinsListBinding.
                    if("layout/fragment_favorite_0".equals(tag)) {
                        return new SkinsListBinding(view);
                    }
                    throw new IllegalArgumentException(Utils.concat("The tag for fragment_favorite is invalid. Received: ", tag));
                }
                case  13: {
                    if("layout/fragment_home_0".equals(tag)) {
                        return new ContentMainBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Utils.concat("The tag for fragment_home is invalid. Received: ", tag));
                }
                case  14: {
                    // rv_3d_pick_item and its _stat counterpart in case 15 bind to different
                    // classes, SkinItemBindingImpl and SkinDetailBindingImpl.
                    if("layout/rv_3d_pick_item_0".equals(tag)) {
                        return new SkinItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Utils.concat("The tag for rv_3d_pick_item is invalid. Received: ", tag));
                }
                case  15: {
                    if("layout/rv_3d_pick_item_stat_0".equals(tag)) {
                        return new SkinDetailBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Utils.concat("The tag for rv_3d_pick_item_stat is invalid. Received: ", tag));
                }
                case  16: {
                    if("layout/rv_3d_skin_item_0".equals(tag)) {
                        return new ActionItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Utils.concat("The tag for rv_3d_skin_item is invalid. Received: ", tag));
                }
                case  17: {
                    // Each _stat layout has its own case and tag, so a rv_3d_skin_item_0 tag on an
                    // rv_3d_skin_item_stat view throws.
                    if("layout/rv_3d_skin_item_stat_0".equals(tag)) {
                        return new ClickableItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Utils.concat("The tag for rv_3d_skin_item_stat is invalid. Received: ", tag));
                }
                case  18: {
                    if("layout/rv_pick_item_0".equals(tag)) {
                        return new RemovableItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Utils.concat("The tag for rv_pick_item is invalid. Received: ", tag));
                }
                case  19: {
                    if("layout/rv_pick_item_stat_0".equals(tag)) {
                        return new DelIconRowBinding(view);
                    }
                    throw new IllegalArgumentException(Utils.concat("The tag for rv_pick_item_stat is invalid. Received: ", tag));
                }
                case  20: {
                    if("layout/rv_skin_item_0".equals(tag)) {
                        return new LineRowBinding(view);
                    }
                    throw new IllegalArgumentException(Utils.concat("The tag for rv_skin_item is invalid. Received: ", tag));
                }
                case  21: {
                    if("layout/rv_skin_item_stat_0".equals(tag)) {
                        return new NativeAdItemBinding(view);
                    }
                    throw new IllegalArgumentException(Utils.concat("The tag for rv_skin_item_stat is invalid. Received: ", tag));
                }
            }
        }
        // Every case either returns or throws, so this line is reached only for layouts absent
        // from layoutIds.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected; the other views are never read.
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Gives 0 for any tag, the same value layoutIds yields for an unknown layout.
     */
    @Override
    public final int getLayoutId(String tag) {
        // Only DataBindingUtil.bind(View) looks layouts up by tag; the app binds by layout id.
        return 0;
    }

    @Override
    public final String convertBrIdToString(int id) {
        // The names of the bindable variables were not kept; the base adapters' mapper answers id 0.
        return null;
    }
}
