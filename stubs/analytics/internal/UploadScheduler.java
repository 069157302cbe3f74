package analytics.internal;

/**
 * Stand-in for the measurement library's upload scheduling component (Firebase measurement is not
 * served): nothing is uploaded here.
 */
public class UploadScheduler extends ServiceComponent {
    public UploadScheduler(MeasurementService service) {
        super(service);
    }
}
