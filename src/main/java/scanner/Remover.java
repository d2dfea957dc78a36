package scanner;

import java.util.List;

/**
 * A media cleaner's source: the app it cleans and the data types it scans.
 */
public interface Remover {
    String getFeatureKey();

    String getDisplayName();

    List<DataType> getDataTypes();

    String getModuleId();
}
