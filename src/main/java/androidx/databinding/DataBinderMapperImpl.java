package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil instantiates. The app mapper is loaded by name on
 * the first layout no loaded mapper knows; it brings the library mappers it collects. A name is a
 * package: "DataBinderMapperImpl" is appended to it. The device module's mapper is named too; the
 * app mapper collects it as well, and each mapper class is added once.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.weldalix.jallarel");
    addMapper("com.weldalix.energy.devicemoudle");
  }
}
