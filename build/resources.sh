#!/usr/bin/env bash
# Android resources for the Maven build: Debian's aapt makes R.java for the app and for every
# AAR's package, and the resource APK Robolectric reads; each AAR's classes go on the class path
# (test-only AARs on the test class path), and Robolectric's test_config.properties is written.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=${1:-$root/target}
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] || {
    echo "aapt and $framework are needed: apt-get install -y aapt android-framework-res" >&2; exit 1; }

mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
res=() pkgs=()
for file in "$out"/aars/*.aar; do
    aar=${file%.aar}/
    [ -d "$aar" ] && [ "$aar" -nt "$file" ] || { rm -rf "$aar"; unzip -qo "$file" -d "$aar"; }
    dest=$out/classes
    case $(basename "$aar") in monitor-*|tracing-*) dest=$out/test-classes ;; esac
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
    [ "$dest" = "$out/classes" ] || continue
    [ -d "$aar/res" ] && res+=(-S "$aar/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done

# the liveness SDK dialogs in src/main/java read the app's resources through their own R
extra=$(IFS=:; echo "com.megvii.livenesslib:${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" \
    -S "$root/src/main/res" "${res[@]}" -A "$root/src/main/assets" --extra-packages "$extra" \
    -I "$framework" -J "$out/generated-sources/r" -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.zenvivo.bsitpiggy
PROPS
