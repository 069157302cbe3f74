package analytics.internal;

/**
 * Stand-in for the measurement library's session state component (Firebase measurement is not
 * served).
 */
public class PagesStateOwner extends ServiceComponent {
    public PagesStateOwner(MeasurementService service) {
        super(service);
    }
}
