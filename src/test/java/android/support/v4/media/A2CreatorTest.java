/*
 * Checks that a_2, built with the type number the test pairs with each class, reads back what
 * RatingCompat, ActivityResult and MediaDescriptionCompat wrote to a Parcel. roundTrip writes the
 * value, rewinds, and reads it through new a_2(type). The test then compares the fields that
 * identify each value: rating style and stars, result code and intent action, and media id, URI
 * and extras.
 */
package android.support.v4.media;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class A2CreatorTest {

    private static Object roundTrip(Parcelable value, int type) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Object read = new a_2(type).createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void creatorReadsBackWhatEachTypeWrote() {
        RatingCompat rating = (RatingCompat) roundTrip(RatingCompat.newStarRating(RatingCompat.RATING_5_STARS, 3.5f), 3);
        assertEquals(RatingCompat.RATING_5_STARS, rating.getRatingStyle());
        // The delta is 0 because 3.5 is exactly representable as a float, so it must come back
        // unchanged.
        assertEquals(3.5f, rating.getStarRating(), 0f);

        ActivityResult result = (ActivityResult) roundTrip(new ActivityResult(Activity.RESULT_OK, new Intent("pick")), 5);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertEquals("pick", result.getData().getAction());

        Bundle extras = new Bundle();
        extras.putString("k", "v");
        MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                .setMediaId("id").setMediaUri(Uri.parse("content://media/1")).setExtras(extras).build();
        MediaDescriptionCompat read = (MediaDescriptionCompat) roundTrip(description, 1);
        assertEquals("id", read.getMediaId());
        assertEquals(Uri.parse("content://media/1"), read.getMediaUri());
        assertEquals("v", read.getExtras().getString("k"));
    }
}
