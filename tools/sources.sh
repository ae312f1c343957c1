#!/usr/bin/env bash
# generate-sources: target/src links every source of src/main/java and stubs/ but the paths
# (files or folders, relative to src/main/java) that tools/not-compiled.txt names.
set -euo pipefail
B=$1
python3 - "$B" <<'PY'
import os, sys
B = sys.argv[1]; T = f"{B}/target/src"
skip = [l.split("#")[0].strip().rstrip("/") for l in open(f"{B}/tools/not-compiled.txt")] if os.path.exists(f"{B}/tools/not-compiled.txt") else []
skip = [s for s in skip if s]
os.system(f"rm -rf '{T}'")
n = 0
for root in ("src/main/java", "stubs"):
    for d, _, fs in os.walk(f"{B}/{root}"):
        for f in fs:
            if not f.endswith((".kt", ".java")): continue
            rel = os.path.relpath(f"{d}/{f}", f"{B}/{root}")
            if root == "src/main/java" and any(rel == s or rel.startswith(s + "/") for s in skip): continue
            dst = f"{T}/{root.split('/')[0]}/{rel}"
            os.makedirs(os.path.dirname(dst), exist_ok=True); os.symlink(f"{d}/{f}", dst); n += 1
print(f"sources: {n} files linked, {len(skip)} paths not compiled yet")
PY
