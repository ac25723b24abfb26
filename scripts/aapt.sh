#!/usr/bin/env bash
# Build step (generate-sources): puts the classes of each AAR listed in target/aar.classpath on the
# class path (target/classes) and runs Debian's aapt over the app's res/ and the libraries' res/ to make R and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T="${1:-target}"
exec 9>"$T/.aapt.lock" && flock 9  # one build at a time in this folder
rm -rf "$T/aar-x" "$T/generated-sources/aapt"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/aapt"
support_symbols="$T/aar-x/support-symbols.txt"
n=0
for aar in $(tr ':' ' ' < "$T/aar.classpath"); do
  n=$((n + 1)) && d="$T/aar-x/$n-$(basename "$aar" .aar)"  # numbered: two runtime-1.1.1.aar exist
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 > "$d/package"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d "$T/classes"
  done
done
for d in "$T"/aar-x/*/; do
  if grep -q '^android\.support\.' "$d/package" && [ -f "$d/R.txt" ]; then cat "$d/R.txt"; fi
done | awk '{print $2, $3}' | sort -u > "$support_symbols"
res=() pkgs=()
for d in "$T"/aar-x/*/; do
  d="${d%/}"
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(cat "$d/package")")
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  if grep -q '^androidx\.' "$d/package" \
     && [ -z "$(awk '{print $2, $3}' "$d/R.txt" | sort -u | comm -23 - "$support_symbols")" ]; then
    continue  # an AndroidX twin of a support library: its symbols are already defined
  fi
  res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/aapt" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"
