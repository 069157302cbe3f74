/*
 * A single Parcelable.Creator serves 29 parcelable types, plus a fallback. The int a, fixed when
 * the creator is built, picks the type. newArray and createFromParcel switch on that same value,
 * so one instance always allocates arrays of the type it also creates. Many cases pass the whole
 * parcel to a constructor that takes a Parcel. Some read a few fields inline in a set order. The
 * frame cases, 23 to 28 and the default, hand the parcel to that frame class's own CREATOR.
 */
package android.support.v4.media;

import savedstate.SavedEntry;
import savedstate.SavedGroup;
import savedstate.SavedList;
import savedstate.SavedRecord;

import panes.PaneLayout;
import panes.PaneState;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import android.support.v4.media.session.MediaSessionCompat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.exoplayer2.metadata.id3.BinaryFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame;

import kotlin.jvm.internal.Intrinsics;

import counters.CountState;

import frames.FrameBody;
import frames.FrameHeader;

import indexes.IndexEntry;

import scrolling.PositionSavedState;

import streams.StreamFormat;
import streams.StreamInfo;
import streams.StreamTrack;

import tags.TagEntry;

import tasks.TaskRecord;

import widget.PictureCacheLoadTask;

public final class a_2 implements Parcelable.Creator {
    /**
     * Selects the target type for both methods. Because it is final, one instance stays bound to
     * one type for its whole life.
     */
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The case numbers here must match those in createFromParcel one for one. Otherwise an
        // array could not hold the objects the same creator builds.
        switch (this.a) {
            case 0:
                return new MediaBrowserCompat.MediaItem[i];
            case 1:
                return new MediaDescriptionCompat[i];
            case 2:
                return new MediaMetadataCompat[i];
            case 3:
                return new RatingCompat[i];
            case 4:
                return new TaskRecord[i];
            case 5:
                return new ActivityResult[i];
            case 6:
                return new IntentSenderRequest[i];
            case 7:
                return new PictureCacheLoadTask[i];
            case 8:
                return new CountState[i];
            case 9:
                return new PositionSavedState[i];
            case 10:
                return new SavedRecord[i];
            case 11:
                return new SavedEntry[i];
            case 12:
                return new SavedList[i];
            case 13:
                return new SavedGroup[i];
            case 14:
                return new StreamInfo[i];
            case 15:
                return new StreamFormat[i];
            case 16:
                return new StreamTrack[i];
            case 17:
                return new PaneState[i];
            case 18:
                return new PaneLayout[i];
            case 19:
                return new IndexEntry[i];
            case 20:
                return new TagEntry[i];
            case 21:
                return new FrameHeader[i];
            case 22:
                return new FrameBody[i];
            case 23:
                return new ChapterFrame[i];
            case 24:
                return new ChapterTocFrame[i];
            case 25:
                return new BinaryFrame[i];
            case 26:
                return new CommentFrame[i];
            case 27:
                return new UrlLinkFrame[i];
            case 28:
                return new TextInformationFrame[i];
            // Any a outside 0 to 28 yields PrivFrame arrays, the same type createFromParcel
            // builds in that case.
            default:
                return new PrivFrame[i];
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Intent intent;
        MediaDescriptionCompat mediaDescriptionCompat;
        Uri mediaUri;
        Bundle bundle;
        // The same index-to-type mapping as newArray; 0 to 28 are explicit and any other value
        // reaches the default.
        switch (this.a) {
            case 0:
                return new MediaBrowserCompat.MediaItem(parcel);
            case 1:
                // The framework MediaDescription is read with its own CREATOR, then its fields are
                // copied into the compat type. If that CREATOR yields null, this case returns null
                // and no compat object is built.
                Object created = MediaDescription.CREATOR.createFromParcel(parcel);
                if (created == null) {
                    return null;
                }
                MediaDescription mediaDescription = (MediaDescription) created;
                String mediaId = mediaDescription.getMediaId();
                CharSequence title = mediaDescription.getTitle();
                CharSequence subtitle = mediaDescription.getSubtitle();
                CharSequence descriptionText = mediaDescription.getDescription();
                Bitmap iconBitmap = mediaDescription.getIconBitmap();
                Uri iconUri = mediaDescription.getIconUri();
                Bundle extras = mediaDescription.getExtras();
                // The extras are unparcelled with a class loader before any key is read from them.
                // That way the Uri stored inside can be rebuilt.
                if (extras != null) {
                    extras = MediaSessionCompat.unparcelWithClassLoader(extras);
                }
                // The media URI may travel inside the extras under a dedicated key instead of in
                // the description itself.
                if (extras != null) {
                    mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                } else {
                    mediaUri = null;
                }
                // With no URI in the extras, the extras pass through unchanged. If the URI is
                // there and the bundle also holds the null-bundle flag with exactly 2 entries, the
                // bundle held nothing but those two keys, so the compat description gets a null
                // bundle. Otherwise both keys are stripped and the remaining extras are kept; for
                // example, a bundle with the URI and one app key ends up with just the app key.
                if (mediaUri == null) {
                    bundle = extras;
                } else if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                    bundle = null;
                } else {
                    extras.remove("android.support.v4.media.description.MEDIA_URI");
                    extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                    bundle = extras;
                }
                // Only when the extras carried no URI does the description's own media URI fill
                // in.
                if (mediaUri == null) {
                    mediaUri = mediaDescription.getMediaUri();
                }
                mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, descriptionText, iconBitmap, iconUri, bundle, mediaUri);
                return mediaDescriptionCompat;
            case 2:
                return new MediaMetadataCompat(parcel);
            case 3:
                // In the parcel the style int comes before the value float.
                int ratingStyle = parcel.readInt();
                float ratingValue = parcel.readFloat();
                return new RatingCompat(ratingStyle, ratingValue);
            case 4:
                return new TaskRecord(parcel);
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The result code comes first. It is followed by an int presence marker: nonzero
                // means an Intent follows and is read with Intent.CREATOR, and zero gives a null
                // Intent.
                int resultCode = parcel.readInt();
                if (parcel.readInt() != 0) {
                    intent = Intent.CREATOR.createFromParcel(parcel);
                } else {
                    intent = null;
                }
                return new ActivityResult(resultCode, intent);
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                // Reads in a fixed order: the IntentSender, which must not be null or checkNotNull
                // throws, then an optional fill-in Intent, then the flags mask and the flags
                // values as two ints.
                Parcelable senderParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                Intrinsics.checkNotNull(senderParcelable);
                IntentSender intentSender = (IntentSender) senderParcelable;
                Intent fillInIntent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                int flagsMask = parcel.readInt();
                int flagsValues = parcel.readInt();
                return new IntentSenderRequest(intentSender, fillInIntent, flagsMask, flagsValues);
            case 7:
                // The constructor consumes its own part of the parcel first. The single byte after
                // it is the checked flag, where any nonzero value means true.
                PictureCacheLoadTask pictureCacheLoadTask = new PictureCacheLoadTask(parcel);
                pictureCacheLoadTask.checked = parcel.readByte() != 0;
                return pictureCacheLoadTask;
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new CountState(parcel.readInt());
            case 9:
                // As in case 7, the superclass part is read by the constructor and the trailing
                // int is the position.
                PositionSavedState positionSavedState = new PositionSavedState(parcel);
                positionSavedState.position = parcel.readInt();
                return positionSavedState;
            case 10:
                return new SavedRecord(parcel);
            case 11:
                return new SavedEntry(parcel);
            case 12:
                return new SavedList(parcel);
            case 13:
                return new SavedGroup(parcel);
            case 14:
                return new StreamInfo(parcel);
            case 15:
                return new StreamFormat(parcel);
            case 16:
                return new StreamTrack(parcel);
            case 17:
                return new PaneState(parcel);
            case 18:
                return new PaneLayout(parcel);
            case 19:
                // The text is read before the number, although the constructor takes the number
                // first. getClass() throws a NullPointerException if the parcel held a null
                // string.
                String entryText = parcel.readString();
                entryText.getClass();
                int entryNumber = parcel.readInt();
                return new IndexEntry(entryNumber, entryText);
            case 20:
                return new TagEntry(parcel);
            case 21:
                return new FrameHeader(parcel);
            case 22:
                return new FrameBody(parcel);
            case 23:
                // From here on each frame type is rebuilt by its own class's CREATOR, so this
                // creator adds nothing to their parcel layout.
                return ChapterFrame.CREATOR.createFromParcel(parcel);
            case 24:
                return ChapterTocFrame.CREATOR.createFromParcel(parcel);
            case 25:
                return BinaryFrame.CREATOR.createFromParcel(parcel);
            case 26:
                return CommentFrame.CREATOR.createFromParcel(parcel);
            case 27:
                return UrlLinkFrame.CREATOR.createFromParcel(parcel);
            case 28:
                return TextInformationFrame.CREATOR.createFromParcel(parcel);
            default:
                return PrivFrame.CREATOR.createFromParcel(parcel);
        }
    }
}
