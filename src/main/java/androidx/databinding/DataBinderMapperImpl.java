/*
 * Merges the app's generated layout mapper into the runtime's merged lookup, so binding lookups
 * reach the app's layouts.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it merges the app's layout mapper, which brings in
 * its own dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.welrator.camouflageskins.DataBinderMapperImpl());
    }
}
