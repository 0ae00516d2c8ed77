#!/bin/bash
# Recomputes the pom's list of source files left out of the build: starts from the files that always stay out,
# compiles, adds every file javac reports an error in, and repeats until the rest compiles. Rewrites the
# <excludes> block of maven-compiler-plugin in pom.xml.
# Usage (in the repository root): bash tools/exclusions.sh [BUILDDIR]
set -euo pipefail
BD=${1:-/tmp/build-exclusions}
# Files that stay out whatever happens (the README says why).
ALWAYS="com/google/android/gms/cast/zzaa.java"
ROOTS="$PWD/src/main/java/ $PWD/stubs/lib/"

write_pom() { # $@ = excluded paths
  python3 - "$@" <<'PY'
import re, sys
p = open('pom.xml').read()
items = ''.join('            <exclude>%s</exclude>\n' % f for f in sorted(set(sys.argv[1:])))
p = re.sub(r'(<excludes>\n)(.*?)(          </excludes>)', lambda m: m.group(1) + items + m.group(3), p, count=1, flags=re.S)
open('pom.xml', 'w').write(p)
PY
}

exec 9>/tmp/mancosa-exclusions.lock
flock 9
set -f
excl=($ALWAYS)
while true; do
  write_pom "${excl[@]}"
  log=$(mktemp)
  if mvn -o -q -B -Dmaxerrs=100000 -DbuildDir="$BD" compile > "$log" 2>&1; then
    rm -f "$log"
    break
  fi
  new=$(grep -E '^\[ERROR\] /.*\.java:\[' "$log" | sed -E 's/^\[ERROR\] //; s/:\[.*//' | sort -u)
  if [ -z "$new" ]; then
    cat "$log"; echo "exclusions.sh: build fails for a reason other than javac errors" >&2; exit 1
  fi
  added=0
  for f in $new; do
    rel=$f
    for r in $ROOTS; do rel=${rel#$r}; done
    if [ "$rel" = "$f" ]; then
      echo "exclusions.sh: error outside the source roots: $f" >&2; grep -F "$f" "$log" | head >&2; exit 1
    fi
    case " ${excl[*]} " in *" $rel "*) ;; *) excl+=("$rel"); added=$((added+1)) ;; esac
  done
  rm -f "$log"
  echo "excluded ${#excl[@]} files (+$added)"
  [ "$added" -gt 0 ] || { echo "exclusions.sh: no progress" >&2; exit 1; }
done
echo "done: ${#excl[@]} files left out"
