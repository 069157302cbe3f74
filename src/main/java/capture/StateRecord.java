package capture;

/** The record that ShareHandler kind 7 writes each observed value into. */
public class StateRecord {
    public Object value;
}
