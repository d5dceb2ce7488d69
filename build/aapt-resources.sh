#!/usr/bin/env bash
# Links src/main/res with the unpacked libraries' res through Debian's aapt: R.java for the app and
# library packages, target/app-res.apk, and Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$1" && pwd)
target="$base/target"
aars="$target/aars/main"
framework=/usr/share/android-framework-res/framework-res.apk

# aapt v1 cannot read two newer forms used by the libraries' values
grep -rl 'name="android:lStar"' "$aars"/*/res/values* 2>/dev/null | xargs -r sed -i 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' || true
grep -rlE '<id name="[^"]*"/>' "$aars"/*/res/values* 2>/dev/null | xargs -r sed -i -E 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' || true

res_args=(-S "$base/src/main/res")
packages=()
for dir in "$aars"/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  elif [ ! -s "$dir/R.txt" ]; then
    continue
  fi
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")

mkdir -p "$target/generated-sources/r" "$target/generated-test-resources/com/android/tools"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$target/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$target/app-res.apk"

cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app-res.apk
android_custom_package=com.ixvera.treasurydepartment
PROPS
