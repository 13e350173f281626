#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path, and makes R.java for
# the app and every library package, and the resource package Robolectric loads, with Debian's aapt 1.
# Usage: aapt-res.sh <basedir> <build dir> <app package>
set -euo pipefail
base=$1; target=$2; package=$3
framework=/usr/share/android-framework-res/framework-res.apk
unpacked=$target/aar-unpacked
stamp=$target/aapt.stamp

aars=$(ls "$target"/aar/*.aar "$target"/test-aar/*.aar 2>/dev/null | xargs -n1 basename | sort || true)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$aars" ] && [ -f "$target/resources.ap_" ] \
   && [ -z "$(find "$base/src/main/res" "$base/src/main/assets" "$base/src/main/AndroidManifest.xml" "$0" -newer "$stamp" 2>/dev/null)" ]; then
    echo "aapt-res: up to date"
    exit 0
fi

rm -rf "$unpacked" "$target/classes" "$target/generated-sources/r"
mkdir -p "$unpacked" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

# $1: AAR folder, $2: where its classes go
unpack() {
    for aar in "$target/$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$unpacked/$(basename "$aar" .aar)
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -q -o "$jar" -d "$2"
        done
    done
    return 0
}
unpack aar "$target/classes"
unpack test-aar "$target/test-classes"

# aapt 1 reads no aapt 2-era constructs: rewrite them in the unpacked copy, same meaning
find "$unpacked" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's/<id name="([^"]*)"( *)\/>/<item type="id" name="\1"\2\/>/g' \
    -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
    -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g'
find "$unpacked" -path '*/res/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's/"@id\//"@+id\//g'

resdirs=(-S "$base/src/main/res")
packages=()
for dir in "$unpacked"/*/; do
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        resdirs+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
    fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${resdirs[@]}" "${assets[@]}" \
    -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$package
EOF
echo "$aars" > "$stamp"
echo "aapt-res: R and resources.ap_ made for $package and ${#packages[@]} libraries"
