#!/usr/bin/env bash
# Developer tool: finds the first-commit files that do not compile yet (build/check.sh) and writes
# them as the compiler's excludes in pom.xml.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -o generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
rm -rf target/leftout
bash build/check.sh target/leftout
grep '^src/main/java/' target/leftout/failing.txt | sed 's|src/main/java/||; s|.*|            <exclude>&</exclude>|' > target/excludes.txt || true
python3 - <<'PY'
import re
p='pom.xml'; s=open(p).read()
ex=open('target/excludes.txt').read()
s=re.sub(r'(<exclude>d/a/\*\*</exclude>\n)(?:\s*<exclude>[^<]*</exclude>\n)*', lambda m: m.group(1)+ex, s)
open(p,'w').write(s)
PY
echo "left out: $(wc -l < target/excludes.txt) files"
