#!/usr/bin/env bash
# Android steps of the Maven build: unpacks each AAR (copied to target/aar-files by the dependency plugin)
# into target/aar/<name>/ and its classes into target/aar-classes.jar (see the profile in pom.xml), then makes R.java for the app and for every
# AAR package with Debian's aapt, and the resources apk that Robolectric loads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/aar target/aar-classes
for aar in target/aar-files/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    [ -d "$dir" ] && continue
    unzip -qo "$aar" -d "$dir"
    # aapt (v1) reads neither <id name=…/> nor a format on a framework attribute inside a styleable,
    # and wants @+id/ where a layout names an id before it is declared
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -exec perl -pi -e \
        's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g; s/"\@id\//"\@+id\//g' {} +
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d target/aar-classes
    done
done
[ -f target/aar-classes.jar ] || (cd target/aar-classes && zip -qr ../aar-classes.jar .)
out=target/generated-sources/r
rm -rf "$out" && mkdir -p "$out"
res_args=(-S src/main/res)
packages=()
for dir in target/aar/*/; do
    [ -f "$dir/AndroidManifest.xml" ] || continue
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && packages+=("$pkg")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out" --extra-packages "$extra" -F target/resources.ap_
