#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to $1/aars: their classes go to $1/classes (where javac and kotlinc see
# them), their res/ folders to aapt, which writes R for the app and every library package and the resource
# package that Robolectric loads ($1/resources.ap_, named in com/android/tools/test_config.properties).
set -euo pipefail
build=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
unpacked="$build/aars-unpacked"
rm -rf "$unpacked" "$build/generated-sources/r"
mkdir -p "$unpacked" "$build/classes" "$build/generated-sources/r" "$build/test-classes/com/android/tools"
res=()
packages=()
for aar in "$build"/aars/*.aar; do
    dir="$unpacked/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$build/classes" 
    done
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
    -I "$framework" --extra-packages "$extra" \
    -J "$build/generated-sources/r" -F "$build/resources.ap_"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$build/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=melletix.com.ipltrivia
PROPS
