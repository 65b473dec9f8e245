#!/bin/sh
# Makes R and the resource package with Debian's aapt: the app's res/ plus the res/ of each library AAR
# (their R classes too, with the ids of this package), as an Android build's manifest and resource merge
# would. aapt2-style XML in the AARs is rewritten to what aapt reads; android:lStar (API 31) is dropped.
# usage: aapt-link.sh <aar dir> <manifest> <res dir> <framework-res.apk> <R source dir> <out .ap_> <work dir>
set -e
aars=$1 manifest=$2 res=$3 framework=$4 gen=$5 out=$6 work=$7
rm -rf "$work"
mkdir -p "$work" "$gen"
overlays=""
packages=""
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    case $name in espresso-*|monitor-*|tracing-*) continue ;; esac
    unzip -l "$aar" | grep -q ' res/' || continue
    unzip -qo "$aar" 'res/*' AndroidManifest.xml -d "$work/$name"
    overlays="$overlays -S $work/$name/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/$name/AndroidManifest.xml" | head -1)"
done
find "$work" -path '*/res/*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's# android:lStar="[^"]*"##g' \
    -e '/<attr name="android:lStar"[[:space:]]*\/>/d' {} +
aapt package -f -m -J "$gen" -M "$manifest" -S "$res" $overlays --auto-add-overlay \
    --extra-packages "${packages#:}" -I "$framework" -F "$out" 2>&1 | grep -v 'nothing matches overlay file' || true
test -f "$out"
