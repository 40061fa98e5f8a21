# Build step (pom.xml, generate-sources): unpacks the AARs, links resources with Debian's aapt into R, writes Robolectric's test_config.
set -e
T=target; rm -rf $T/aar $T/generated-sources/r; mkdir -p $T/aar $T/generated-sources/r $T/classes/com/android/tools
RES=""; PKGS=""
for a in $T/aars/*.aar; do n=$(basename $a .aar); mkdir -p $T/aar/$n; unzip -q -o $a -d $T/aar/$n
  [ -f $T/aar/$n/classes.jar ] && unzip -q -o $T/aar/$n/classes.jar -d $T/classes
  [ -d $T/aar/$n/res ] && [ -n "$(ls $T/aar/$n/res)" ] && RES="$RES -S $T/aar/$n/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/$n/AndroidManifest.xml | head -1); PKGS="$PKGS:$p"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages ${PKGS#:} -F $T/classes/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.telrara\n' "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/classes/resources.ap_" > $T/classes/com/android/tools/test_config.properties
