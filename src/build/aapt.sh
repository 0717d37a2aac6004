#!/usr/bin/env bash
# Prepares Android AAR dependencies for a plain Maven build and compiles resources with aapt (v1).
#   $1 = project base dir, $2 = build dir (target)
# Inputs (written earlier in the same build by dependency:build-classpath, in Maven's resolution order):
#   target/aar-compile.txt  AAR files of compile scope   -> classes into target/classes, res/ into aapt
#   target/aar-test.txt     AAR files of all scopes      -> test-only ones' classes into target/test-classes
# Outputs: target/aar/<name>/ (unpacked AARs), target/generated-sources/r (R.java for app + every AAR package),
#          target/truckskins.ap_ (binary resources for Robolectric)
set -euo pipefail
BASE="$1"; OUT="$2"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
AAPT="${AAPT:-aapt}"
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

AAR_DIR="$OUT/aar"; GEN="$OUT/generated-sources/r"
mkdir -p "$AAR_DIR" "$GEN" "$OUT/classes" "$OUT/test-classes"

read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t COMPILE_AARS < <(read_list "$OUT/aar-compile.txt")
mapfile -t ALL_AARS < <(read_list "$OUT/aar-test.txt")

unpack() { # $1 = aar file, $2 = dest dir; copies classes.jar + libs/*.jar contents into $3
  local aar="$1" dest="$2" classes="$3"
  if [ ! -f "$dest/.stamp" ] || [ "$aar" -nt "$dest/.stamp" ]; then
    rm -rf "$dest"; mkdir -p "$dest"
    unzip -q -o "$aar" -d "$dest"
    touch "$dest/.stamp"
  fi
  for jar in "$dest/classes.jar" "$dest"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF' > /dev/null 2>&1; fi
  done
}

# <group's last part>-<file name>: three different artifacts are called runtime-1.1.1
aar_name() { echo "$(basename "$(dirname "$(dirname "$(dirname "$1")")")")-$(basename "$1" .aar)"; }

RES_ARGS=(); PKGS=()
declare -A IS_COMPILE=()
for aar in "${COMPILE_AARS[@]}"; do
  IS_COMPILE["$aar"]=1
  name="$(aar_name "$aar")"; dest="$AAR_DIR/$name"
  unpack "$aar" "$dest" "$OUT/classes"
  if [ -d "$dest/res" ] && [ -n "$(ls -A "$dest/res")" ]; then RES_ARGS+=(-S "$dest/res"); fi
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dest/AndroidManifest.xml" | head -n1)"
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
for aar in "${ALL_AARS[@]}"; do
  [ -n "${IS_COMPILE[$aar]:-}" ] && continue
  name="$(aar_name "$aar")"
  unpack "$aar" "$AAR_DIR/$name" "$OUT/test-classes"
done

APP_PKG="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -n1)"
# com.android.databinding.library's R is committed with fixed numbers (src/main/java)
EXTRA="$(printf '%s\n' "${PKGS[@]}" | grep -vx -e "$APP_PKG" -e com.android.databinding.library | sort -u | paste -sd: -)"
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

rm -rf "$GEN"; mkdir -p "$GEN"
CMD=("$AAPT" package -f --auto-add-overlay --no-version-vectors
     -M "$BASE/src/main/AndroidManifest.xml"
     -I "$FRAMEWORK_RES"
     -S "$BASE/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}"
     --extra-packages "$EXTRA"
     -m -J "$GEN"
     -F "$OUT/truckskins.ap_")
printf '%q ' "${CMD[@]}" > "$OUT/aapt-command.txt"; echo >> "$OUT/aapt-command.txt"
echo "[aapt] ${#COMPILE_AARS[@]} compile AARs, $(( ${#RES_ARGS[@]} / 2 )) res dirs, R packages: $APP_PKG:$EXTRA"
"${CMD[@]}"
