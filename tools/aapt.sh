#!/bin/sh
# Packages the app's and the AARs' ($1) resources with aapt, makes their R classes and Robolectric's config.
set -e
cd "$(dirname "$0")/.."
PKG=com.example.emergencycommunicationsystem
OUT=target/aapt GEN=target/generated-sources/r
rm -rf $OUT $GEN; mkdir -p $OUT/aars $GEN target/test-classes/com/android/tools
cp -r src/main/res $OUT/res; mkdir -p $OUT/res/values
# R.java -> public.xml (styles: Theme_X in R.java is Theme.X in XML)
awk '/static final class/{t=$5} /public static int/{n=$4; if(t=="style")gsub("_",".",n); sub(";","",$6);
  printf "  <public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n",t,n,$6}
  BEGIN{print "<resources>"} END{print "</resources>"}' src/main/java/$(echo $PKG | tr . /)/R.java > $OUT/res/values/public.xml
S="" PKGS=""
for jar in $(echo "$1" | tr ':' ' '); do
  aar=${jar%.jar}.aar; [ -f "$aar" ] || continue
  d=$OUT/aars/$(basename ${jar%.jar}); mkdir -p $d
  unzip -qo "$aar" 'res/*' AndroidManifest.xml R.txt -d $d 2>/dev/null || true
  [ -s $d/R.txt ] || continue
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
  [ -d $d/res ] && S="$S -S $d/res"
done
# aapt2-only syntax -> aapt v1; android:lStar (API 31) becomes a local attr of that name.
find $OUT/aars -path '*/res/values*/*.xml' | xargs -r sed -i -e 's/<id name=/<item type="id" name=/g' \
  -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g'
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S $OUT/res $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${PKGS#:}" -J $GEN -F target/resources.ap_
rm $GEN/$(echo $PKG | tr . /)/R.java   # the hand-written one is used
cat > target/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=$PKG
EOP
