#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to <build>/aars, puts their classes on the class path,
# and compiles the app's resources with theirs by Debian's aapt, writing R for every package.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
out=${1:-$top/target}
aars=$out/aars
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r" "$out/aar"

res_args=(-S "$top/src/main/res")
packages=(com.caltenex.ble)
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/aar/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    # test-only AARs (androidx.test) go to the test class path, the rest to the main one
    dest=$out/classes
    case "$name" in androidx.*) dest=$out/test-classes ;; esac
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest"
  fi
  case "$name" in androidx.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

assets=()
[ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$out/generated-sources/r" \
  -M "$top/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F "$out/resources.apk"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$out/resources.apk
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.caltenex.band.my
EOF
