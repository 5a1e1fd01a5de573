#!/usr/bin/env bash
# Prints res/values/public.xml for aapt: every resource that src/main/res defines keeps the id that the
# checked-in R.java files give it (the type comes from the id's type byte), and every id of R is declared.
set -eu
cd "$(dirname "$0")/.."
R="src/main/java/com/weldalix/jallarel/R.java src/main/java/com/weldalix/energy/common/R.java src/main/java/com/weldalix/energy/devicemoudle/R.java"
# defined resources: "type name" lines
defined=$(
  { for f in src/main/res/*/*; do
      [ -f "$f" ] || continue
      dir=$(basename "$(dirname "$f")"); t=${dir%%-*}; n=$(basename "$f"); n=${n%%.*}
      [ "$t" = values ] || echo "$t $n"
    done
    cat src/main/res/values*/*.xml 2>/dev/null | tr '\n' ' ' | { grep -oE '<(string|color|dimen|style|integer|bool|array|string-array|integer-array|plurals|attr|drawable|item)( [a-z:]+="[^"]*")+' || true; } \
      | { awk '{ t=$1; sub("<","",t); n=""; it="";
               for (i=2;i<=NF;i++) { if ($i ~ /^name=/) { n=$i; gsub(/name=|"/,"",n) } if ($i ~ /^type=/) { it=$i; gsub(/type=|"/,"",it) } }
               if (t=="item") { if (it=="") next; t=it }
               if (t=="string-array"||t=="integer-array") t="array";
               if (n!="" && n !~ /^android:/) print t, n }' || true; }
  } | sort -u)
cat $R | awk -v defined="$defined" '
  BEGIN { split(defined, d, "\n"); for (i in d) def[d[i]]=1 }
  /(static|final) (final |static )?class/ { cls=$0; sub(/.*class /,"",cls); sub(/[ {].*/,"",cls); if (cls=="ViewId") cls="id"; next }
  cls != "styleable" && /static final int [A-Za-z0-9_]+ *= *(0x)?[0-9a-fA-F]+;/ {
    line=$0; sub(/.*static final int /,"",line); split(line, kv, /[ =;]+/); name=kv[1]; v=kv[2]
    if (v ~ /^0x/) { num=0; for (i=3;i<=length(v);i++) num = num*16 + index("0123456789abcdef", tolower(substr(v,i,1))) - 1 } else num=v+0
    tb = int(num/65536)%256; seen[name SUBSEP num]=1; nums[name SUBSEP num]=num
    vote[tb SUBSEP cls]++
  }
  END {
    for (k in vote) { split(k, a, SUBSEP); if (vote[k] > best[a[1]]) { best[a[1]]=vote[k]; tn[a[1]]=a[2] } }
    print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>"
    for (k in seen) { split(k, a, SUBSEP); num=nums[k]; t=tn[int(num/65536)%256]
      if (t=="id" && !(a[1] in item)) { item[a[1]]=1; printf "    <item type=\"id\" name=\"%s\"/>\n", a[1] }
      if ((t=="id" || ((t " " a[1]) in def)) && !((t SUBSEP a[1]) in done)) {
        done[t SUBSEP a[1]]=1; printf "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, a[1], num } }
    print "</resources>"
  }'
