#!/usr/bin/env bash
# Build step (generate-sources): puts the classes of the unpacked AARs on the class path and
# makes R and the resource package with Debian's aapt from src/main/res plus the AARs' res.
# Usage: android-res.sh <target dir> <R source dir> <resource apk>
set -euo pipefail
target=$1 rdir=$2 apk=$3
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] || { echo "aapt and android-framework-res are needed: apt-get install aapt android-framework-res" >&2; exit 1; }

mkdir -p "$target/classes" "$target/aar-test-classes" "$rdir"
res_args=() packages=()
for file in "$target"/aars/*.aar; do
  name=$(basename "$file" .aar) aar="$target/aars/$(basename "$file" .aar)"
  [ -d "$aar" ] && [ "$aar" -nt "$file" ] || { rm -rf "$aar"; unzip -qo "$file" -d "$aar"; }
  # the test runner's AARs (androidx.test) go on the test class path only (surefire's additionalClasspathElements)
  case "$name" in androidx.test*) out="$target/aar-test-classes" ;; *) out="$target/classes" ;; esac
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$out" -x 'META-INF/*'
  for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'; done
  [ "$out" = "$target/classes" ] || continue
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
mkdir -p "$base/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} -A "$base/src/main/assets" \
  -I "$framework" -J "$rdir" -F "$apk"
