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

import app.util3.Intrinsics;

import chapters.ChapterEntry;
import chapters.ChapterList;

import counters.CountState;

import fields.BinaryField;
import fields.CommentField;
import fields.LinkField;
import fields.PrivateField;
import fields.TextField;

import frames.FrameBody;
import frames.FrameHeader;

import indexes.IndexEntry;

import result.ActivityResult;
import result.IntentSenderRequest;

import scrolling.PositionSavedState;

import streams.StreamFormat;
import streams.StreamInfo;
import streams.StreamTrack;

import tags.TagEntry;

import tasks.TaskRecord;

import widget.PictureCacheLoadTask;

/**
 * One creator serves many Parcelable types, chosen by a. newArray and createFromParcel must map
 * each value of a to the same type.
 */
public final class a_2 implements Parcelable.Creator {
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.a) {
            case 0:
                return new MediaBrowserCompat$MediaItem[i];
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
                return new ChapterEntry[i];
            case 24:
                return new ChapterList[i];
            case 25:
                return new BinaryField[i];
            case 26:
                return new CommentField[i];
            case 27:
                return new LinkField[i];
            case 28:
                return new TextField[i];
            // Any a outside 0 to 28 yields PrivateField arrays, the same type createFromParcel
            // builds in that case.
            default:
                return new PrivateField[i];
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Intent intent;
        MediaDescriptionCompat mediaDescriptionCompat;
        Uri mediaUri;
        Bundle bundle;
        int i = this.a;
        switch (i) {
            case 0:
                return new MediaBrowserCompat$MediaItem(parcel);
            case 1:
                // A platform MediaDescription is read first; a null result yields no compat
                // object.
                Object created = MediaDescription.CREATOR.createFromParcel(parcel);
                if (created == null) {
                    return null;
                }
                MediaDescription mediaDescription = (MediaDescription) created;
                String mediaId = b_2.g(mediaDescription);
                CharSequence title = b_2.i(mediaDescription);
                CharSequence subtitle = b_2.h(mediaDescription);
                CharSequence descriptionText = b_2.c(mediaDescription);
                Bitmap iconBitmap = b_2.e(mediaDescription);
                Uri iconUri = b_2.f(mediaDescription);
                Bundle extras = b_2.d(mediaDescription);
                if (extras != null) {
                    extras = com.bumptech.glide.d_2.c0(extras);
                }
                if (extras != null) {
                    mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                } else {
                    mediaUri = null;
                }
                if (mediaUri == null) {
                    bundle = extras;
                } else if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                    bundle = null;
                } else {
                    // Otherwise both marker keys are removed, so only the remaining extras are
                    // kept.
                    extras.remove("android.support.v4.media.description.MEDIA_URI");
                    extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                    bundle = extras;
                }
                if (mediaUri == null) {
                    mediaUri = c_2.a(mediaDescription);
                }
                mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, descriptionText, iconBitmap, iconUri, bundle, mediaUri);
                mediaDescriptionCompat.Z = mediaDescription;
                return mediaDescriptionCompat;
            case 2:
                return new MediaMetadataCompat(parcel);
            case 3:
                // In the parcel the style int comes before the value float, although the
                // constructor takes the value first.
                int ratingStyle = parcel.readInt();
                float ratingValue = parcel.readFloat();
                return new RatingCompat(ratingValue, ratingStyle);
            case 4:
                return new TaskRecord(parcel);
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int resultCode = parcel.readInt();
                // A nonzero int means an Intent follows; zero means the result carries none.
                if (parcel.readInt() != 0) {
                    intent = Intent.CREATOR.createFromParcel(parcel);
                } else {
                    intent = null;
                }
                return new ActivityResult(intent, resultCode);
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                Parcelable senderParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                // The IntentSender must be present, and a missing one throws. The fill-in Intent
                // may be null.
                Intrinsics.checkNotNull(senderParcelable);
                IntentSender intentSender = (IntentSender) senderParcelable;
                Intent fillInIntent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                // The two flag ints are read in order: mask first, then values.
                int flagsMask = parcel.readInt();
                int flagsValues = parcel.readInt();
                return new IntentSenderRequest(intentSender, fillInIntent, flagsMask, flagsValues);
            case 7:
                PictureCacheLoadTask pictureCacheLoadTask = new PictureCacheLoadTask(parcel);
                // The checked byte follows whatever the PictureCacheLoadTask constructor consumes;
                // nonzero means true.
                pictureCacheLoadTask.checked = parcel.readByte() != 0;
                return pictureCacheLoadTask;
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new CountState(parcel.readInt());
            case 9:
                PositionSavedState positionSavedState = new PositionSavedState(parcel);
                // position is read after the PositionSavedState constructor has taken its own part
                // of the parcel.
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
                String entryText = parcel.readString();
                // This throws NullPointerException when the string is absent. The text comes
                // before the number in the parcel.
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
                return new ChapterEntry(parcel);
            case 24:
                return new ChapterList(parcel);
            case 25:
                return new BinaryField(parcel);
            case 26:
                return new CommentField(parcel);
            case 27:
                return new LinkField(parcel);
            case 28:
                return new TextField(parcel);
            default:
                return new PrivateField(parcel);
        }
    }
}
