package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil instantiates. The app mapper is loaded by its package on
 * the first layout no loaded mapper knows; it brings the library mappers it collects.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.weldalix.jallarel");
  }
}
