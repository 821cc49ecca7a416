#!/bin/bash
# Run by Maven (generate-sources) after dependency:copy-dependencies put every AAR under target/aar/<scope>/.
#  1. AAR classes.jar (+ libs/*.jar) -> target/classes, which is first on kotlinc/javac/surefire class paths
#  2. AAR res/ made aapt1-compatible (aapt2-era syntax rewritten) -> target/aar-res/
#  3. aapt1: R.java for the app package and every library package + target/resources.ap_ (binary resources)
set -euo pipefail
app_pkg=$1; T=target; FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
rm -rf $T/aar-x; mkdir -p $T/aar-x
for a in $T/aar/*/*.aar; do                 # target/aar/<scope>/<artifact>.aar from dependency:copy-dependencies
  n=$(basename "$a" .aar); scope=$(basename "$(dirname "$a")")
  if [ "$scope" = test ]; then              # e.g. androidx.test:monitor brought by Robolectric
    unzip -qqo "$a" classes.jar -d $T/aar-x/$n && unzip -qqo $T/aar-x/$n/classes.jar -x 'META-INF/*' -d $T/test-classes 2>/dev/null
    continue
  fi
  unzip -qqo "$a" -d $T/aar-x/$n 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml R.txt 2>/dev/null || true
  for j in $T/aar-x/$n/classes.jar $T/aar-x/$n/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -x 'META-INF/versions/*' '*module-info.class' -d $T/classes 2>/dev/null
  done
done
rm -rf $T/aar-res; mkdir -p $T/aar-res
res_args=(); pkgs=()
for d in $T/aar-x/*/; do
  n=$(basename "$d")
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
  [ -d "$d/res" ] || continue
  cp -r "$d/res" $T/aar-res/$n; res_args+=(-S $T/aar-res/$n)
  macros=$(cat $T/aar-res/$n/values/*.xml 2>/dev/null | perl -ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' || true)
  find $T/aar-res/$n -name '*.xml' -print0 | MACROS="$macros" xargs -0 -r perl -0pi -e '
    BEGIN { %m = map { split /\t/ } split /\n/, $ENV{MACROS} }
    s/^\s*<macro name="[^"]+">[^<]*<\/macro>\n//mg;                  # aapt2 <macro>: inline it
    s/\@macro\/([\w.]+)/$m{$1}/g;
    s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;        # <id/> shorthand
    s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;   # re-declared android: attr formats
    s/<dimen name="([^"]+)">(-?[\d.]+%p?)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;
    s/"\@id\//"\@+id\//g;'                                             # implicit ids
done
# API 30..35 framework attrs/colors/... (ids from android-all 35) that API 29 framework-res lacks, e.g. android:lStar
aapt package -f -x -M tools/sdk35-extras/AndroidManifest.xml -S tools/sdk35-extras/res -F $T/sdk35-extras.apk
# Ids the code was written against: a first pass lists the resources that exist, tools/res-pins.pl pins those
# that the hand-written R tables name (and every type's id) in an extra overlay of <public> declarations.
rm -rf $T/res-pins $T/res-pass1.ap_; mkdir -p $T/res-pins/values
aapt package -f --auto-add-overlay --no-version-vectors --no-crunch -M src/main/AndroidManifest.xml \
  -I $FW -I $T/sdk35-extras.apk -S src/main/res "${res_args[@]}" -F $T/res-pass1.ap_ >/dev/null 2>&1 || true
{ [ -f $T/res-pass1.ap_ ] && aapt dump resources $T/res-pass1.ap_ 2>/dev/null || true; } > $T/res-pass1.txt
perl tools/res-pins.pl $T/res-pass1.txt src/main/java src/main/res $T/aar-res/* > $T/res-pins/values/public.xml
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I $FW -I $T/sdk35-extras.apk -S src/main/res -S $T/res-pins -A src/main/assets "${res_args[@]}" \
  -J $T/generated-sources/r -F $T/resources.ap_ 2>&1 | grep -v 'entryCount\|entry count\|Package not found for resource #0101\|^$' || true
test -f $T/resources.ap_
# Library R classes: tiny subclasses of the app's R types (static fields resolve through the superclass).
# The project's own R packages besides the app's, and those of the SDKs replaced in stubs/, get the same.
pkgs+=(unnamed com.melvinia.beacon.ui com.rennevio.chat.ui com.appboy.ui com.stripe.android com.stripe.android.link io.getstream.chat.android.client)
app_r=$T/generated-sources/r/${app_pkg//.//}/R.java
sed -i 's/public static final class /public static class /' $app_r
types=$(grep -o 'public static class [a-z]*' $app_r | awk '{print $4}')
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$app_pkg"); do
  mkdir -p $T/generated-sources/r/${p//.//}
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $app_pkg.R.$t {}"; done; echo "}"; } > $T/generated-sources/r/${p//.//}/R.java
done
