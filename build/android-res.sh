#!/usr/bin/env bash
# Build step (run by Maven at generate-sources): unpacks the AARs that Maven copied to target/aar,
# puts their classes on the class path (target/classes), adapts their resources to Debian's aapt,
# and links the app's and the libraries' resources into target/resources.ap_ with one R class per
# package under target/generated-sources/r. Writes Robolectric's test_config.properties.
# Argument: the build directory (default target/). The AARs are unpacked once per build directory.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=${1:-$base/target}
fw=/usr/share/android-framework-res/framework-res.apk
unpack=1
[ -f "$t/aar-x/.done" ] && [ "$t/aar-x/.done" -nt "$base/pom.xml" ] && unpack=0
[ $unpack = 1 ] && rm -rf "$t/aar-x"
rm -rf "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res_args=() packages=()
for aar in "$t"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    d=$t/aar-x/$name
    packages+=("$(unzip -p "$aar" AndroidManifest.xml | sed -n 's/.*package="\([^"]*\)".*/\1/p' | head -n 1)")
    if [ $unpack = 0 ]; then
        [ -d "$d/res" ] && res_args+=(-S "$d/res")
        continue
    fi
    mkdir -p "$d" && (cd "$d" && unzip -qo "$aar")
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
    done
    [ -d "$d/res" ] || continue
    # aapt knows API 29: folders qualified -v30 and above go.
    find "$d/res" -maxdepth 1 -type d -regex '.*-v[3-9][0-9].*' -exec rm -rf {} +
    # Macros: each @macro/x is written as its value, then the macros go.
    macros=$(grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$d/res" || true)
    if [ -n "$macros" ]; then
        script=$(printf '%s\n' "$macros" | sed -E 's|<macro name="([^"]+)">([^<]*)</macro>|s#@macro/\1"#\2"#g;s#@macro/\1<#\2<#g;|')
        find "$d/res" -name '*.xml' -exec sed -i -E -e "$script" -e 's|<macro name="[^"]+">[^<]*</macro>||g' {} +
    fi
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's|<id name="([^"]+)"\s*/>|<item type="id" name="\1"/>|g' \
        -e 's|<dimen name="([^"]+)">([^<]*%)</dimen>|<item name="\1" type="dimen">\2</item>|g' \
        -e 's|<attr format="[^"]*" name="(android:[^"]+)"|<attr name="\1"|g' \
        -e 's|<attr name="(android:[^"]+)" format="[^"]*"|<attr name="\1"|g' \
        -e '/<attr name="android:lStar"/d' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's|"@id/|"@+id/|g' {} +
    res_args+=(-S "$d/res")
done
rm -rf "$t/classes/META-INF"
touch "$t/aar-x/.done"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
    --auto-add-overlay --no-version-vectors --extra-packages "$extra" -I "$fw" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
# core's ColorStateListItem loses android:lStar above; its readers still name the field.
core_r=$t/generated-sources/r/androidx/core/R.java
if [ -f "$core_r" ] && ! grep -q ColorStateListItem_android_lStar "$core_r"; then
    sed -i -E 's|^(\s*)public static( final)? int ColorStateListItem_lStar\s*=\s*([0-9]+);|&\n\1public static\2 int ColorStateListItem_android_lStar = \3;|' "$core_r"
fi
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.welrator.camouflageskins
PROPS
