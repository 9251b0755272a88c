/*
 * Keeps the main screen's save, delete, full and progress views in step with a SaveSkinViewModel.
 * setVariable stores the view model and invalidateAll marks everything dirty, and both lead to
 * executeBindings. That method reads only the observables whose bits are set and registers each
 * one under a local id from 0 to 8. A later change on one of those observables reaches
 * onFieldChange with that id, which sets its bit and causes the next pass. A view is touched only
 * when its guard mask meets a dirty bit, so one label change costs one setText call.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.dialog.SaveSkinViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welrator.camouflageskins.R;

public final class MainScreenBinding extends MainScreenBase {

    /**
     * Bits 0x1 to 0x100 belong to local ids 0 to 8 in order, 0x200 marks a new view model and
     * 0x400 marks a full invalidation. Every guard mask in executeBindings contains both 0x200 and
     * 0x400, so either of those bits reruns all of it.
     */
    public long dirtyFlags = -1;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Only these three views are looked up by id. Slots 1 to 9 hold the nine views that
        // executeBindings updates, and the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.btnCloseDialog, 11);
        sViewsWithIds.put(R.id.tutorialBtn, 12);
    }

    public MainScreenBinding(View view) {
        this(view, bindings(view));
    }

    private MainScreenBinding(View view, Object[] bindings) {
        super(null, view, (ImageButton) bindings[11],
                (Button) bindings[3], (Button) bindings[8],
                (Button) bindings[4], (Button) bindings[9],
                (Button) bindings[1], (Button) bindings[7],
                (View) bindings[6], (ProgressBar) bindings[2],
                (TextView) bindings[12], (ShimmerFrameLayout) bindings[5]);
        galleryDeleteButton.setTag(null);
        norvatraDeleteButton.setTag(null);
        norvatraFullButton.setTag(null);
        galleryFullButton.setTag(null);
        galleryButton.setTag(null);
        norvatraButton.setTag(null);
        divider.setTag(null);
        progressBar.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        shimmerLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marks every expression dirty, so the first pass sets all nine views from whatever
        // viewModel holds at that moment.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change reported during the pass sets
        // fresh bits in the field. That change is then bound on the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null view model every boolean reads false and every label reads null. The delete,
        // full and progress views then get GONE.
        SaveSkinViewModel viewModel = this.viewModel;
        int gallerySavedVisibility;
        Drawable galleryDrawable;
        String galleryDeleteLabel;
        int galleryFullVisibility;
        String norvatraDeleteLabel;
        boolean minecraftInstalled;
        int norvatraDeleteVisibility;
        int norvatraFullVisibility;
        boolean norvatraSaved;
        Drawable norvatraDrawable;
        int pendingVisibility;
        String norvatraLabel;
        String galleryLabel;
        int minecraftInstalledVisibility;

        // bits 0x1..0x100 mark which observable of the view model changed
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Example: after onFieldChange(0, obj, 0), dirtyFlags is 0x1. Only this branch runs,
            // followed by the galleryDeleteButton, galleryButton icon and shimmerLayout updates,
            // since 0x1 meets no other mask.
            long gallerySavedDirty = dirtyFlags & 0x601L;
            if (gallerySavedDirty != 0) {
                androidx.databinding.h_2 gallerySavedVM = viewModel != null ? viewModel.gallerySaved : null;
                // Registers this observable under local id 0, so its later changes reach
                // onFieldChange case 0. A null observable, as with no view model, drops whatever
                // was registered under that id.
                updateRegistration(0, gallerySavedVM);
                boolean gallerySaved = gallerySavedVM != null ? gallerySavedVM.value : false;
                if (gallerySavedDirty != 0) {
                    if (gallerySaved) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 16777216L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 8388608L;
                    }
                }
                // This one value drives both galleryDeleteButton and shimmerLayout.
                gallerySavedVisibility = gallerySaved ? View.VISIBLE : View.GONE;
                // The icon follows gallerySaved: the done drawable when true, the save drawable
                // when false. Both are loaded with galleryButton's context.
                if (gallerySaved) {
                    galleryDrawable = com.bumptech.glide.MixedHelpers.getDrawable(this.galleryButton.getContext(), R.drawable.ic_done_white_32dp);
                } else {
                    galleryDrawable = com.bumptech.glide.MixedHelpers.getDrawable(this.galleryButton.getContext(), R.drawable.ic_save_white_32dp);
                }
            } else {
                // The defaults in these else branches never reach a view. Each setter below is
                // guarded by a mask that, when set, also sends this code down the computing
                // branch.
                galleryDrawable = null;
                gallerySavedVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                androidx.databinding.i_2 galleryLabelVM = viewModel != null ? viewModel.galleryLabel : null;
                updateRegistration(1, galleryLabelVM);
                galleryLabel = galleryLabelVM != null ? (String) galleryLabelVM.value : null;
            } else {
                galleryLabel = null;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                androidx.databinding.i_2 galleryDeleteLabelVM = viewModel != null ? viewModel.galleryDeleteLabel : null;
                updateRegistration(2, galleryDeleteLabelVM);
                galleryDeleteLabel = galleryDeleteLabelVM != null ? (String) galleryDeleteLabelVM.value : null;
            } else {
                galleryDeleteLabel = null;
            }
            long galleryFullDirty = dirtyFlags & 0x608L;
            if (galleryFullDirty != 0) {
                androidx.databinding.h_2 galleryFullVM = viewModel != null ? viewModel.galleryFull : null;
                updateRegistration(3, galleryFullVM);
                boolean galleryFull = galleryFullVM != null ? galleryFullVM.value : false;
                if (galleryFullDirty != 0) {
                    dirtyFlags |= galleryFull ? 262144L : 131072L;
                }
                // Visibility follows the flag directly: galleryFull true shows galleryFullButton
                // and false hides it. The pending and norvatraFull values drive progressBar and
                // norvatraFullButton in the same way.
                galleryFullVisibility = !galleryFull ? View.GONE : View.VISIBLE;
            } else {
                galleryFullVisibility = View.VISIBLE;
            }
            long pendingDirty = dirtyFlags & 0x610L;
            if (pendingDirty != 0) {
                androidx.databinding.h_2 pendingVM = viewModel != null ? viewModel.pending : null;
                updateRegistration(4, pendingVM);
                boolean pending = pendingVM != null ? pendingVM.value : false;
                if (pendingDirty != 0) {
                    dirtyFlags |= pending ? 1048576L : 524288L;
                }
                pendingVisibility = !pending ? View.GONE : View.VISIBLE;
            } else {
                pendingVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                androidx.databinding.i_2 norvatraDeleteLabelVM = viewModel != null ? viewModel.norvatraDeleteLabel : null;
                updateRegistration(5, norvatraDeleteLabelVM);
                norvatraDeleteLabel = norvatraDeleteLabelVM != null ? (String) norvatraDeleteLabelVM.value : null;
            } else {
                norvatraDeleteLabel = null;
            }
            // Bit 0x200 is also in this mask, so setVariable refreshes minecraftInstalled as well.
            if ((dirtyFlags & 0x640L) != 0) {
                androidx.databinding.h_2 norvatraSavedVM;
                if (viewModel != null) {
                    // minecraftInstalled is a plain field, not an observable. It is read again
                    // only when norvatraSaved changes or on a full invalidation.
                    minecraftInstalled = viewModel.minecraftInstalled;
                    norvatraSavedVM = viewModel.norvatraSaved;
                } else {
                    norvatraSavedVM = null;
                    minecraftInstalled = false;
                }
                updateRegistration(6, norvatraSavedVM);
                if ((dirtyFlags & 0x600L) != 0) {
                    dirtyFlags |= minecraftInstalled ? 4194304L : 2097152L;
                }
                if ((dirtyFlags & 0x640L) != 0) {
                    dirtyFlags |= minecraftInstalled ? 268435456L : 134217728L;
                }
                // Example: with 0x400 set and minecraftInstalled false, this gives GONE, which
                // hides norvatraButton and divider. With only 0x40 set it gives VISIBLE, but the
                // 0x600 guard on that setter keeps it from being applied.
                minecraftInstalledVisibility = (dirtyFlags & 0x600L) != 0 && !minecraftInstalled ? View.GONE : View.VISIBLE;
                norvatraSaved = norvatraSavedVM != null ? norvatraSavedVM.value : false;
                if ((dirtyFlags & 0x640L) != 0) {
                    dirtyFlags |= norvatraSaved ? 65536L : 32768L;
                }
                norvatraDrawable = com.bumptech.glide.MixedHelpers.getDrawable(norvatraButton.getContext(), norvatraSaved ? R.drawable.ic_done_white_32dp : R.drawable.ic_save_white_32dp);
            } else {
                norvatraDrawable = null;
                minecraftInstalledVisibility = View.VISIBLE;
                norvatraSaved = false;
                minecraftInstalled = false;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                androidx.databinding.i_2 norvatraLabelVM = viewModel != null ? viewModel.norvatraLabel : null;
                updateRegistration(7, norvatraLabelVM);
                norvatraLabel = norvatraLabelVM != null ? (String) norvatraLabelVM.value : null;
            } else {
                norvatraLabel = null;
            }
            // Starts as GONE. It becomes visible below only when norvatraSaved and
            // minecraftInstalled are both true.
            norvatraDeleteVisibility = View.GONE;
            long norvatraFullDirty = dirtyFlags & 0x700L;
            if (norvatraFullDirty != 0) {
                androidx.databinding.h_2 norvatraFullVM = viewModel != null ? viewModel.norvatraFull : null;
                updateRegistration(8, norvatraFullVM);
                boolean norvatraFull = norvatraFullVM != null ? norvatraFullVM.value : false;
                if (norvatraFullDirty != 0) {
                    dirtyFlags |= norvatraFull ? 67108864L : 33554432L;
                }
                norvatraFullVisibility = !norvatraFull ? View.GONE : View.VISIBLE;
            } else {
                norvatraFullVisibility = View.VISIBLE;
            }
        } else {
            norvatraDeleteVisibility = View.GONE;
            norvatraFullVisibility = View.VISIBLE;
            minecraftInstalledVisibility = View.VISIBLE;
            galleryDrawable = null;
            gallerySavedVisibility = View.VISIBLE;
            galleryDeleteLabel = null;
            norvatraDrawable = null;
            norvatraLabel = null;
            galleryFullVisibility = View.VISIBLE;
            pendingVisibility = View.VISIBLE;
            galleryLabel = null;
            norvatraDeleteLabel = null;
            minecraftInstalled = false;
            norvatraSaved = false;
        }
        // Runs after the block above, so minecraftInstalled and norvatraSaved hold this pass's
        // values. Bits 0x40, 0x200 and 0x400 bring it in. With both values true, norvatraSaved
        // stays true and norvatraDeleteButton becomes VISIBLE.
        long norvatraSavedDirty = dirtyFlags & 0x640L;
        if (norvatraSavedDirty != 0) {
            // A saved skin pack counts only when minecraftInstalled is true. With installed false
            // and saved true, the delete button stays GONE.
            if (!minecraftInstalled) {
                norvatraSaved = false;
            }
            if (norvatraSavedDirty != 0) {
                dirtyFlags |= norvatraSaved ? 16384L : 8192L;
            }
            if (norvatraSaved) {
                norvatraDeleteVisibility = View.VISIBLE;
            }
        } else {
            norvatraDeleteVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x601L) != 0) {
            galleryDeleteButton.setVisibility(gallerySavedVisibility);
            // The icon replaces only the end slot of the relative compound drawables, and start,
            // top and bottom are read back and passed through. setBounds is needed because
            // setCompoundDrawablesRelative draws each drawable at the bounds it already has.
            if (galleryDrawable != null) {
                galleryDrawable.setBounds(0, 0, galleryDrawable.getIntrinsicWidth(), galleryDrawable.getIntrinsicHeight());
            }
            Drawable[] drawablesArray = galleryButton.getCompoundDrawablesRelative();
            galleryButton.setCompoundDrawablesRelative(drawablesArray[0], drawablesArray[1], galleryDrawable, drawablesArray[3]);
            shimmerLayout.setVisibility(gallerySavedVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            com.bumptech.glide.MixedHelpers.setText(galleryDeleteButton, galleryDeleteLabel);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            norvatraDeleteButton.setVisibility(norvatraDeleteVisibility);
            if (norvatraDrawable != null) {
                norvatraDrawable.setBounds(0, 0, norvatraDrawable.getIntrinsicWidth(), norvatraDrawable.getIntrinsicHeight());
            }
            Drawable[] drawablesArray = norvatraButton.getCompoundDrawablesRelative();
            norvatraButton.setCompoundDrawablesRelative(drawablesArray[0], drawablesArray[1], norvatraDrawable, drawablesArray[3]);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            com.bumptech.glide.MixedHelpers.setText(norvatraDeleteButton, norvatraDeleteLabel);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            norvatraFullButton.setVisibility(norvatraFullVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            galleryFullButton.setVisibility(galleryFullVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            com.bumptech.glide.MixedHelpers.setText(this.galleryButton, galleryLabel);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // norvatraButton and divider share one visibility, so they appear and disappear
            // together.
            norvatraButton.setVisibility(minecraftInstalledVisibility);
            divider.setVisibility(minecraftInstalledVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            com.bumptech.glide.MixedHelpers.setText(norvatraButton, norvatraLabel);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            progressBar.setVisibility(pendingVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses no work, because 0x400 alone already selects
                // every branch and setter.
                dirtyFlags = 0x400l;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Each case number is the local id that executeBindings passed to updateRegistration for
        // that observable. A true result makes the library schedule a rebind, and an id outside 0
        // to 8 returns false.
        switch (localFieldId) {
            case 0 : {
                // Here and in each onChange helper below, only fieldId 0 sets the bit and returns
                // true. Any other fieldId returns false, so no rebind follows.
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1l;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                return onChangeGalleryLabel(fieldId);
            }
            case 2 : {
                return onChangeGalleryDeleteLabel(fieldId);
            }
            case 3 : {
                return onChangeGalleryFull(fieldId);
            }
            case 4 : {
                return onChangePending(fieldId);
            }
            case 5 : {
                return onChangeNorvatraDeleteLabel(fieldId);
            }
            case 6 : {
                return onChangeNorvatraSaved(fieldId);
            }
            case 7 : {
                return onChangeNorvatraLabel(fieldId);
            }
            case 8 : {
                return onChangeNorvatraFull(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeGalleryLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGalleryDeleteLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    /**
     * Setting 0x40 refreshes both norvatraDeleteButton's visibility and norvatraButton's icon,
     * since both setters share the 0x640 mask.
     */
    public final boolean onChangeNorvatraSaved(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40l;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 appears only in the 0x610 mask, so a pending change updates progressBar and nothing
     * else.
     */
    public final boolean onChangePending(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNorvatraFull(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100l;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGalleryFull(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNorvatraLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80l;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNorvatraDeleteLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }
    /**
     * Thirteen slots: slot 0 is the NestedScrollView root, and slots 1 to 9, 11 and 12 go to the
     * base class. Slot 10, the header, is not kept.
     */
    private static Object[] bindings(View root) {
        return androidx.databinding.ViewDataBinding.mapBindings(null, root, 13,
                null, sViewsWithIds);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 16 is the view model.
        if (variableId != 16) {
            return false;
        }
        // A non-null value of another type throws ClassCastException here, before the flags
        // change.
        viewModel = (SaveSkinViewModel) variable;
        synchronized (this) {
            // 0x200 lies in every guard mask, so the next pass rereads all nine observables from
            // the new instance. It also re-registers each local id against them, replacing the old
            // instance's registrations.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
        return true;
    }
}
