/*
 * Builds an empty Location2, sets latitude 52.52 and longitude -13.405 through its static setters,
 * serializes it to bytes and parses them back with the default instance's parser, then demands
 * exact equality (delta 0.0) for both coordinates.
 */
package app.geo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Location2Test {
    @Test
    public void locationSurvivesItsWireFormat() throws Exception {
        Location2 here = (Location2) Location2.newBuilder().build();
        Location2.setLatitude(here, 52.52);
        Location2.setLongitude(here, -13.405);

        Location2 back = (Location2) Location2.getDefaultInstance().getParserForType().parseFrom(here.toByteArray());
        assertEquals(52.52, back.getLatitude(), 0.0);
        assertEquals(-13.405, back.getLongitude(), 0.0);
    }
}
