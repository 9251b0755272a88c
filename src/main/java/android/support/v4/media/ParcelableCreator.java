/*
 * Rebuilds any of thirty parcelable types from a Parcel, with one creator instance per type. The
 * index fixed at construction picks both the class that createFromParcel builds and the element
 * type that newArray allocates. Most cases hand the parcel to that class's own constructor or
 * CREATOR. One case converts a platform MediaDescription into its compat form, and the last two
 * read a field-tagged layout through ParcelReader. On entry, the parcel's read position must be at
 * the start of the object's data.
 */
package android.support.v4.media;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.v0_2;
import androidx.databinding.h_2;
import androidx.fragment.app.l0_2;
import androidx.fragment.app.r0_2;
import androidx.versionedparcelable.ParcelImpl;

import com.facebook.ads.internal.util.parcelable.WrappedParcelable;

import app.consent.TypeUtils;

import app.dispatch.ResultHolder;

import binders.BinderFlag;
import binders.BinderPair;

import recycler.LayoutState;
import recycler.ListState;
import recycler.SpanState;

import records.EntryParcel;
import records.RecordParcel;

import safeparcel.ParcelReader;

import savedstate.SavedStateParcel;

import viewstate.ViewStateParcel;

// One creator for many parcelable types, chosen by the type index given at construction.
public final class ParcelableCreator
    implements android.os.Parcelable.Creator
{

    /**
     * Type index. createFromParcel and newArray must map each value to the same class.
     */
    public final int type;

    /**
     * The index cannot change after construction, so each type needs its own instance.
     */
    public ParcelableCreator(int type)
    {
        this.type = type;
    }

    /**
     * Reads one object and advances the parcel past its data. The class returned depends only on
     * type, never on the parcel's contents, though case 1 can also return null.
     */
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Shared defaults that a value falls back to when cases 15, 28 and default read nothing
        // for it.
        boolean flag = false;
        // binder is used only by case 28. The default branch keeps its own two binder locals and
        // shares only flag.
        IBinder binder = null;
        // Indexes 0–28 each have a case. Any other value falls to default and reads a BinderPair.
        switch (type)
        {
        case 0:
            // Cases that pass the parcel to a constructor leave the field order entirely to that
            // class, so writer and reader must agree there.
            return new MediaBrowserCompat$MediaItem(parcel);

        case 1:
        {
            // The compat object is built from a platform object rather than read directly, so the
            // writer must have written a platform MediaDescription.
            MediaDescription platformDescription = MediaDescription.CREATOR.createFromParcel(parcel);
            // A null description gives a null result rather than an exception.
            if (platformDescription != null)
            {
                String mediaId = platformDescription.getMediaId();
                CharSequence title = platformDescription.getTitle();
                CharSequence subtitle = platformDescription.getSubtitle();
                CharSequence description = platformDescription.getDescription();
                Bitmap bitmap = platformDescription.getIconBitmap();
                Uri iconUri = platformDescription.getIconUri();
                Bundle bundle = platformDescription.getExtras();
                Uri mediaUri;
                if (bundle != null)
                {
                    // Must be set before the first read, because reading unparcels the bundle's
                    // contents with this loader.
                    bundle.setClassLoader(TypeUtils.class.getClassLoader());
                    // A URI found in the extras under this key wins, and the platform's own
                    // getMediaUri is consulted only when this gives null.
                    mediaUri = (Uri)bundle.getParcelable("android.support.v4.media.description.MEDIA_URI");
                } else
                {
                    mediaUri = null;
                }
                if (mediaUri != null)
                {
                    // If these two keys are the only entries, the extras were null when written,
                    // so null is restored.
                    if (bundle.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && bundle.size() == 2)
                    {
                        bundle = null;
                    } else
                    {
                        // Otherwise the helper keys are removed so callers see only their own
                        // extras.
                        bundle.remove("android.support.v4.media.description.MEDIA_URI");
                        // Example: extras holding the two helper keys plus one user key have size
                        // 3, so both removes run and the user key is kept.
                        bundle.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                    }
                }
                if (mediaUri == null)
                {
                    // MediaDescription.getMediaUri exists only from API 23. Before that, the URI
                    // can come only from the extras.
                    if (Build.VERSION.SDK_INT >= 23)
                    {
                        mediaUri = platformDescription.getMediaUri();
                    } else
                    {
                        mediaUri = null;
                    }
                }
                // The compat object receives the extras, which may now be null, and the URI from
                // whichever source supplied it.
                MediaDescriptionCompat compat = new MediaDescriptionCompat(mediaId, title, subtitle, description, bitmap, iconUri, bundle, mediaUri);
                compat.descriptionFramework = platformDescription;
                return compat;
            } else
            {
                return null;
            }
        }

        case 2:
            return new MediaMetadataCompat(parcel);

        case 3:
            // The int is read before the float, so the writer must use the same order.
            return new RatingCompat(parcel.readInt(), parcel.readFloat());

        case 4:
            return new MediaSessionCompat$QueueItem(parcel);

        case 5:
            return new MediaSessionCompat$ResultReceiverWrapper(parcel);

        case 6:
        {
            // A null class loader makes readParcelable use the framework's default loader.
            // Whatever object comes back is passed to the Token constructor as is.
            Parcelable parcelable = parcel.readParcelable(null);
            return new MediaSessionCompat$Token(parcelable);
        }

        case 7:
            return new ParcelableVolumeInfo(parcel);

        case 8:
            return new PlaybackStateCompat(parcel);

        case 9:
            return new ResultHolder(parcel);

        case 10:
            // Library types that expose a public CREATOR are delegated to it rather than
            // constructed here.
            return androidx.activity.result.ActivityResult.CREATOR.createFromParcel(parcel);

        case 11:
            return IntentSenderRequest.CREATOR.createFromParcel(parcel);

        case 12:
            return new Toolbar.SavedState(parcel);

        case 13:
            return new v0_2(parcel);

        case 14:
            return new ViewStateParcel(parcel);

        case 15:
            // Only 1 means true. Any other value gives false.
            if (parcel.readInt() == 1)
            {
                flag = true;
            }
            return new h_2(flag);

        case 16:
            return new androidx.fragment.app.b_2(parcel);

        case 17:
            return new l0_2(parcel);

        case 18:
            return new r0_2(parcel);

        case 19:
            return new androidx.fragment.app.v0_2(parcel);

        case 20:
            return new ListState(parcel);

        case 21:
            return new LayoutState(parcel);

        case 22:
            return new SpanState(parcel);

        case 23:
            return new SavedStateParcel(parcel);

        case 24:
            // ParcelImpl is read through its own creator, like ActivityResult and
            // IntentSenderRequest above.
            return ParcelImpl.CREATOR.createFromParcel(parcel);

        case 25:
            return new WrappedParcelable(parcel);

        case 26:
            return new RecordParcel(parcel);

        case 27:
            return new EntryParcel(parcel);

        case 28:
        {
            // readHeader returns the end position of this object's data. Fields are read until
            // that position is reached.
            int end = ParcelReader.readHeader(parcel);
            // When the data ends right after the header, the loop body never runs and the result
            // holds false and null.
            while (parcel.dataPosition() < end)
            {
                // The whole header, not just the masked id, is passed to the reader calls below.
                int header = parcel.readInt();
                // The low 16 bits of the header hold the field id
                switch (header & 0xffff)
                {
                // Example: a header of 0x00040001 masks to 1, so this case reads the flag.
                case 1:
                    // Fields may arrive in any order. A missing field keeps its initial false or
                    // null.
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;

                case 2:
                    // If an id appears twice, the later value replaces the earlier one, because
                    // each read simply overwrites the local.
                    binder = ParcelReader.readBinder(parcel, header);
                    break;

                default:
                    // Unknown field ids are skipped, so data carrying extra fields still reads.
                    ParcelReader.skipField(parcel, header);
                    break;
                }
            }
            // Called with the same end that bounded the loop, after the last field has been
            // consumed.
            ParcelReader.ensureAtEnd(parcel, end);
            return new BinderFlag(flag, binder);
        }

        default:
        {
            // Same layout as case 28, with a third field for a second binder.
            int end = ParcelReader.readHeader(parcel);
            // Both start null, so a parcel lacking field 2 or 3 yields a BinderPair with that
            // binder null.
            IBinder firstBinder = null;
            IBinder secondBinder = null;
            while (parcel.dataPosition() < end)
            {
                int header = parcel.readInt();
                switch (header & 0xffff)
                {
                case 1:
                    // This is the shared flag declared before the switch, so it also starts false
                    // when field 1 is absent.
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;

                case 2:
                    firstBinder = ParcelReader.readBinder(parcel, header);
                    break;

                case 3:
                    // Id 3 is the only id this branch reads beyond case 28's. In case 28 the same
                    // id would be skipped.
                    secondBinder = ParcelReader.readBinder(parcel, header);
                    break;

                default:
                    ParcelReader.skipField(parcel, header);
                    break;
                }
            }
            // As in case 28, this check gets the end that readHeader reported before any field was
            // read.
            ParcelReader.ensureAtEnd(parcel, end);
            return new BinderPair(flag, firstBinder, secondBinder);
        }
        }
    }

    /**
     * Returns an array of nulls of the requested length. A size of 0 gives an empty array of the
     * right element type.
     */
    @Override
    public final Object[] newArray(int size)
    {
        // Must mirror createFromParcel. An array of the wrong element type makes storing created
        // objects fail with ArrayStoreException.
        switch (type)
        {
        // As in createFromParcel, every unlisted index maps to BinderPair.
        default:
            // Java chooses a branch by value, so listing default first does not change which
            // branch runs.
            return new BinderPair[size];

        case 0:
            return new MediaBrowserCompat$MediaItem[size];

        case 1:
            // Case 1 can return null, and a MediaDescriptionCompat array holds that null like any
            // other element.
            return new MediaDescriptionCompat[size];

        case 2:
            return new MediaMetadataCompat[size];

        case 3:
            return new RatingCompat[size];

        case 4:
            return new MediaSessionCompat$QueueItem[size];

        case 5:
            return new MediaSessionCompat$ResultReceiverWrapper[size];

        case 6:
            return new MediaSessionCompat$Token[size];

        case 7:
            return new ParcelableVolumeInfo[size];

        case 8:
            return new PlaybackStateCompat[size];

        case 9:
            return new ResultHolder[size];

        case 10:
            return new androidx.activity.result.ActivityResult[size];

        case 11:
            return new IntentSenderRequest[size];

        case 12:
            return new Toolbar.SavedState[size];

        case 13:
            return new v0_2[size];

        case 14:
            return new ViewStateParcel[size];

        case 15:
            return new h_2[size];

        case 16:
            return new androidx.fragment.app.b_2[size];

        case 17:
            return new l0_2[size];

        case 18:
            return new r0_2[size];

        case 19:
            return new androidx.fragment.app.v0_2[size];

        case 20:
            return new ListState[size];

        case 21:
            return new LayoutState[size];

        case 22:
            return new SpanState[size];

        case 23:
            return new SavedStateParcel[size];

        case 24:
            return new ParcelImpl[size];

        case 25:
            return new WrappedParcelable[size];

        case 26:
            return new RecordParcel[size];

        case 27:
            return new EntryParcel[size];

        case 28:
            // Index 28 is the only one whose array type differs from the default. Pairing it with
            // BinderPair[] would make storing BinderFlag objects fail.
            return new BinderFlag[size];
        }
    }
}
