package app.geo;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Location2 extends GeneratedMessageLite {
    public static final int LATITUDE_FIELD_NUMBER = 1;
    public static final int LONGITUDE_FIELD_NUMBER = 2;
    private double latitude_;
    private double longitude_;
    private static final Location2 DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    public static final void setLatitude(Location2 $this, double value) {
        $this.latitude_ = value;
    }

    public static final void setLongitude(Location2 $this, double value) {
        $this.longitude_ = value;
    }

    static {
        DEFAULT_INSTANCE = new Location2();
        GeneratedMessageLite.registerDefaultInstance(Location2.class, Location2.DEFAULT_INSTANCE);
    }

    public static Location2 getDefaultInstance() {
        return Location2.DEFAULT_INSTANCE;
    }

    public static LocationBuilder newBuilder() {
        return (LocationBuilder)Location2.DEFAULT_INSTANCE.createBuilder();
    }

    public final double getLatitude() {
        return this.latitude_;
    }

    public final double getLongitude() {
        return this.longitude_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        if(method == null) {
            throw null;
        }
        switch(method.ordinal()) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0000\u0002\u0000";
                Object[] objects = {"latitude_", "longitude_"};
                return newMessageInfo(Location2.DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new Location2();
            }
            case 4: {
                return new LocationBuilder(Location2.DEFAULT_INSTANCE);
            }
            case 5: {
                return Location2.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = Location2.PARSER;
                if(parser == null) {
                    synchronized(Location2.class) {
                        parser = Location2.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(Location2.DEFAULT_INSTANCE);
                            Location2.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
}
