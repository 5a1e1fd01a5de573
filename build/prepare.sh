#!/usr/bin/env bash
# Build step before compiling: the AARs' classes on the class path,
# and the resources compiled by aapt into target/resources.ap_ with R for the libraries.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target

# 2. AARs unpacked; their classes (and libs/*.jar) into target/classes, once per AAR
mkdir -p $T/classes $T/aar
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)/
  [ -f "$d/.classes-done-3" ] && continue
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d"
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  # a library built against the support library (it refers to android.support.annotation) gets AndroidX names
  if [ -f "$d/classes.jar" ] && grep -qa "android/support/annotation/" <(unzip -p "$d/classes.jar"); then
    unzip -Z1 "$d/classes.jar" '*.class' | sed "s#^#$T/classes/#" | xargs java build/Jetify.java
  fi
  # aapt 1 reads the resources that aapt 2 wrote once these are rewritten
  # (android:lStar, newer than framework-res, becomes an attr no resource sets: androidx.core's R keeps
  # ColorStateListItem_android_lStar and its colour lists read it as unset)
  if [ -d "$d/res" ]; then
    rm -rf "$d"res/*-v3[0-9]* 
    find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#"@id/#"@+id/#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#' \
      -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
      -e '/android:lStar/d'
    # aapt2's macros (Material's <macro name="m">?attr/x</macro>, used as @macro/m) are written out in place
    if grep -rq '<macro ' "$d/res"; then
      find "$d/res" -name '*.xml' -print0 | xargs -0 perl -pi -e '
        BEGIN { for my $f (@ARGV) { open my $h, "<", $f; while (my $l = <$h>) { $m{$1} = $2 if $l =~ /<macro name="([^"]*)">([^<]*)</ } } }
        $_ = "" if /<macro /; s#\@macro/(\w+)#$m{$1}#g'
    fi
  fi
  touch "$d/.classes-done-3"
done

# 3. public.xml: each resource the app defines keeps its id from the checked-in R.java files
mkdir -p $T/gen-res/values
bash build/public.sh > $T/gen-res/values/public.xml

# 4. aapt: one resource table for the app and every AAR
res_args=(-S src/main/res -S $T/gen-res)
for d in $T/aar/*/; do [ -d "$d/res" ] && res_args+=(-S "${d}res"); done
assets=()
for d in src/main/assets $T/aar/*/assets; do [ -d "$d" ] && assets+=(-A "$d"); done
rm -rf $T/generated-sources/r $T/rtxt && mkdir -p $T/generated-sources/r $T/rtxt
aapt package -f -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -m -J $T/generated-sources/r \
  --extra-packages com.weldalix.albert.mvicore:com.weldalix.albert.mvinet:com.just.agentweb \
  --output-text-symbols $T/rtxt -F $T/resources.ap_
# the three checked-in R classes stay
rm -f $T/generated-sources/r/com/weldalix/jallarel/R.java \
      $T/generated-sources/r/com/weldalix/energy/common/R.java \
      $T/generated-sources/r/com/weldalix/energy/devicemoudle/R.java

# 5. R of each AAR: the entries its R.txt names, with the ids of the app's table
for d in $T/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] || continue
  out=$T/generated-sources/r/${p//.//}/R.java
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$p" '
    NR==FNR { k=$2 " " $3; line[k]=$0; next }
    { k=$2 " " $3; if (!(k in line) || (k in seen)) next; seen[k]=1; t[$2]=t[$2] "\n" line[k] }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (ty in t) {
        print "    public static final class " ty " {"
        n=split(substr(t[ty],2), ls, "\n")
        for (i=1;i<=n;i++) { split(ls[i], f, " "); v=ls[i]; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
          if (f[1]=="int[]") { gsub(/ /, "", v); print "        public static final int[] " f[3] " = " v ";" }
          else print "        public static final int " f[3] " = " v ";" }
        print "    }"
      }
      print "}"
    }' $T/rtxt/R.txt "$d/R.txt" > "$out"
done
