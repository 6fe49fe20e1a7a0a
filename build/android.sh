#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes on the
# class paths (target/classes, or target/test-classes for the test-only androidx.test ones), and
# runs Debian's aapt over the app's res and each AAR's res: it writes every R class into
# target/generated-sources/r and the resource apk that Robolectric reads, then points Robolectric
# at it through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "android.sh: aapt is missing (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android.sh: $FRAMEWORK is missing (apt-get install android-framework-res)" >&2; exit 1; }
# The Dagger and ButterKnife step regenerates its sources on each build; it must not find the app's
# classes of an earlier build on the class path, or it skips factories that the compile step then lacks.
rm -rf "$T/generated-sources/injectors" "$T/classes/com/eltetor" "$T/classes/uni" "$T/maven-status"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res_args=(); packages=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    case "$name" in androidx.test*) out="$T/test-classes";; *) out="$T/classes";; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -q -o "$jar" -d "$out" -x "META-INF/*" || [ $? -eq 11 ]; }
    done
  fi
  case "$name" in androidx.*) continue;; esac  # androidx is only on the class path for pictureselector
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" ${extra:+--extra-packages "$extra"} "${assets[@]}" \
  -I "$FRAMEWORK" -F "$T/resources.ap_"
root=$(pwd)
{
  echo "android_resource_apk=$root/$T/resources.ap_"
  echo "android_merged_manifest=$root/src/main/AndroidManifest.xml"
  echo "android_custom_package=com.eltetor.app"
  if [ -d src/main/assets ]; then echo "android_merged_assets=$root/src/main/assets"; fi
} > "$T/test-classes/com/android/tools/test_config.properties"
