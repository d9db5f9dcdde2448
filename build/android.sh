#!/usr/bin/env bash
# Android resource step of the Maven build (runs in generate-sources).
#  1. unpack target/aar-files/{main,all}/*.aar into target/aar/<groupId>.<artifactId>/ (classes.jar, res/, R.txt, ...)
#  2. extract each classes.jar (+ libs/*.jar) into target/classes; for test-only AARs
#     (in all/ but not in main/) into target/aar-test-classes (surefire additionalClasspathElements)
#  3. run Debian's aapt (v1) once over src/main/res + every AAR res/:
#       R.java for the app package and for every AAR package that has an R.txt
#       (library classes reference <their package>.R), into target/generated-sources/r;
#       target/resources.ap_ (compiled resources + manifest + assets) for Robolectric.
# usage: android.sh <basedir> <targetdir> <framework-res.apk> "<aar ids whose res win, in order>"
set -euo pipefail
base=$1 target=$2 framework=$3 order=${4:-}
aar=$target/aar
gen=$target/generated-sources/r
apk=$target/resources.ap_
manifest=$base/src/main/AndroidManifest.xml

unpack() {  # <aar-files dir> <classes dir>
  local f id j
  mkdir -p "$2"
  for f in "$1"/*.aar; do
    [[ -e $f ]] || continue
    id=$(basename "$f" .aar)
    # all/ also holds the main AARs: only its test-only ones go to the test class dir
    [[ $1 == */all && -e $target/aar-files/main/$id.aar ]] && continue
    if [[ ! -d $aar/$id || $f -nt $aar/$id ]]; then
      rm -rf "${aar:?}/${id:?}"; mkdir -p "$aar/$id"
      unzip -q -o "$f" -d "$aar/$id"
    fi
    # always (0.4 s for ~35 jars), so a deleted target/classes is refilled
    for j in "$aar/$id/classes.jar" "$aar/$id"/libs/*.jar; do
      if [[ -f $j ]]; then unzip -q -o "$j" -d "$2"; fi
    done
  done
}
unpack "$target/aar-files/main" "$target/classes"
unpack "$target/aar-files/all" "$target/aar-test-classes"
# SmartRefreshLayout's AAR is built against the old support library: rename those references
java -cp "$target/jetify/asm.jar:$target/jetify/asm-commons.jar:$target/jetify/asm-tree.jar" \
  "$base/build/Jetify.java" "$target/classes/com/scwang/smart"

res_args=(-S "$base/src/main/res")
pkgs=()
declare -A seen=()
add() {
  local id=$1 d=$aar/$1
  [[ -d $d && -z ${seen[$id]:-} && -e $target/aar-files/main/$id.aar ]] || return 0
  seen[$id]=1
  if [[ -d $d/res ]] && [[ -n $(ls -A "$d/res") ]]; then res_args+=(-S "$d/res"); fi
  if [[ -s $d/R.txt ]]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
}
for id in $order; do add "$id"; done
for d in "$aar"/*/; do add "$(basename "$d")"; done

# up to date when the apk is newer than every input
if [[ -f $apk && -d $gen ]] && [[ -z $(find "$base/src/main/res" "$base/src/main/assets" "$manifest" "$target/aar-files/main" -newer "$apk" -print -quit 2>/dev/null) ]]; then
  exit 0
fi

rm -rf "$gen"; mkdir -p "$gen"
assets=()
[[ -d $base/src/main/assets ]] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$framework" "${res_args[@]}" "${assets[@]}" \
  -J "$gen" -F "$apk" --extra-packages "$extra"
